/*
 * Defines the serializable body of a station search request, with PascalCase JSON keys, defaults
 * for every field and value-based equality.
 */
package app.stations.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.mapblocks.GeoPoint
import app.mapblocks.MapLocationSerializer

/**
 * The location is written through MapLocationSerializer, and when targetN is omitted it takes the
 * default of 15.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.feature.station.data.models.StationsSearchPostBody")
class StationsSearchPostBody(
    @SerialName("SortByDistanceTo")
    @Serializable(with = MapLocationSerializer::class)
    val sortByDistanceTo: GeoPoint? = null,
    @SerialName("TargetN")
    val targetN: Int = 15,
    @SerialName("SearchPhrase")
    val searchPhrase: String = "",
    @SerialName("PrivateChargingOnly")
    val privateChargingOnly: Boolean? = null,
) {
    override fun toString(): String =
        "StationsSearchPostBody(sortByDistanceTo=$sortByDistanceTo, targetN=$targetN, searchPhrase=$searchPhrase, privateChargingOnly=$privateChargingOnly)"

    override fun hashCode(): Int {
        // Null fields hash as 0. For example, with no location the running value starts at 0, and
        // after the next step it equals targetN, so 15 with the default.
        var result = sortByDistanceTo?.hashCode() ?: 0
        result = 31 * result + targetN
        result = 31 * result + searchPhrase.hashCode()
        result = 31 * result + (privateChargingOnly?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationsSearchPostBody) return false

        // Compares all four fields, matching the fields that hashCode combines.
        if (sortByDistanceTo != other.sortByDistanceTo) return false
        if (targetN != other.targetN) return false
        if (searchPhrase != other.searchPhrase) return false
        if (privateChargingOnly != other.privateChargingOnly) return false

        return true
    }
}
