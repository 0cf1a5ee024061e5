/*
 * Opens the reservation learn-more URL from the account session's strings, but only when e_2.S
 * returns non-null.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import com.bumptech.glide.e_2
import kotlinx.coroutines.flow.first

internal suspend fun StationDetailViewModel.openReservationInfoUrl() {
    e_2.S(
        accountSession.getStrings("UrlFleetReservationLearnMore")
            .first()
    )?.let {
        dialogs.openUrl(it)
    }
}
