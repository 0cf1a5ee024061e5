/*
 * Picks the heading for the other-EVSE section and passes it through lowerCaseIfEnglish.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import localization.lowerCaseIfEnglish

internal suspend fun StationDetailViewModel.otherEvsesTitle(
    isOnlyEvse: Boolean,
    stationDisplayable: StationDisplayable
): String {
    // Order matters: a lone EVSE gets the station string even when the provider is "Poi", and
    // every other case falls back to the other-stations string.
    val otherEvsesTitleRes = when {
        isOnlyEvse -> R.string.or_station
        stationDisplayable.provider == "Poi" -> R.string.or_poi
        else -> R.string.or_st_other_stations
    }
    return resources.getResourceString(otherEvsesTitleRes).lowerCaseIfEnglish()
}
