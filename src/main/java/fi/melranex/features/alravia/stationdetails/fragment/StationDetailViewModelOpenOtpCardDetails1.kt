/*
 * Navigates to the OTP card details screen and marks the origin as station details rather than
 * profile.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import kotlinx.coroutines.flow.first
import app.stationdetails.ActionToOtpCardDetailsFragment

/**
 * The station is read from the flow's current value directly, without suspending for an emission.
 */
internal suspend fun StationDetailViewModel.openOtpCardDetails1() {
    // The station's id is passed on as text.
    dialogs.navigateWithoutArgs(
        ActionToOtpCardDetailsFragment(
            fromStationDetails = true,
            fromProfile = false,
            stationId = stationDisplayableFlow.value.stationId.toString(),
        )
    )
}
