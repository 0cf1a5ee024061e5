/*
 * Picks the subtitle above the other-EVSE list: null for a lone EVSE or a "Poi" provider, and the
 * other-available-evses string otherwise.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.StationDisplayable

internal suspend fun StationDetailViewModel.otherEvsesSubTitle(
    isOnlyEvse: Boolean,
    stationDisplayable: StationDisplayable
): String? {
    return if (isOnlyEvse || stationDisplayable.provider == "Poi") {
        null
    } else {
        resources.getResourceString(R.string.or_st_other_available_evses)
    }
}
