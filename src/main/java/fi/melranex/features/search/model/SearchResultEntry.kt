/*
 * Describes one row of search results, which can be parcelled, serialized with a custom LatLng
 * serializer, and bound as a list cell.
 */
package fi.melranex.features.search.model

import com.google.android.gms.maps.model.LatLng
import fi.melranex.refactor.ui.binderadapter.BinderCell
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serializers.LatLngSerializer

@Parcelize
@Serializable
data class SearchResultEntry(
    val itemType: SearchResultItemTypes,
    val entryType: SearchResultEntryTypes,
    val id: String,
    val titlePrimary: String,
    val titleSecondary: String,
    @Serializable(with = LatLngSerializer::class)
    @JvmField var geoLocation: LatLng? = null,
    val sourceStation: StationResponse? = null,
    val headerHasSeparator: Boolean = false,
) : BinderCell {
    /**
     * Cells are keyed by id alone, so two entries with the same id share one key.
     */
    override val key: Any
        get() = id
}
