/*
 * Builds the map marker options for one station from the display state in the wrapper, taking the
 * icon image and its vertical anchor from InputChecks.getMarkerIcon with the mapper's resources.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import com.google.android.gms.maps.model.MarkerOptions
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import app.ui.helpers.InputChecks
import kotlinx.coroutines.CoroutineScope

internal class StationDetailViewModelMarkerOptionsForStation2(
    private val `$this_markerOptionsForStation`: StationDetailViewModel,
    private val `$markerOptionWrapper`: StationDisplayable.MarkerOptionsWrapper,
) : suspend (CoroutineScope) -> MarkerOptions {

    override suspend fun invoke(scope: CoroutineScope): MarkerOptions {
        val mapper = `$this_markerOptionsForStation`.stationMapper

        // Icon and vertical anchor for the marker
        val icon = InputChecks.getMarkerIcon(
            mapper.resources,
            `$markerOptionWrapper`.status.code,
            `$markerOptionWrapper`.label,
            `$markerOptionWrapper`.isSelected,
            `$markerOptionWrapper`.count,
            true,
            `$markerOptionWrapper`.isRoaming
        )
        // The icon call returns a pair whose first value is the marker image and whose second is
        // the vertical anchor fraction. The horizontal anchor of 0.5 centres the image on the
        // point, and the 9999.9 z-index draws this marker above markers with a lower z-index.
        return MarkerOptions()
            .icon(icon.first)
            .zIndex(9999.9f)
            .anchor(0.5f, icon.second)
    }
}
