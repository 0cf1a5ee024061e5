/*
 * Launches a view-model job that navigates the host to the station-types filter dialog without
 * arguments.
 */
package fi.melranex.features.profile.fragment.settings

import androidx.navigation.ActionOnlyNavDirections
import fi.melranex.R

internal fun ProfileSettingsFiltersViewModel.openStationTypes() = launchJob {
    attachableHost.navigateWithoutArgs(
        ActionOnlyNavDirections(R.id.openStationTypesFiltersDialog),
    )
}
