package fi.melranex.features.alravia.stationdetails.fragment

import kotlinx.coroutines.flow.first
import app.stationdetails.ActionToOtpCardDetailsFragment

internal suspend fun StationDetailViewModel.openOtpCardDetails1() {
    // Suspends until otpCardEvseIdFlow emits; the id is passed on as text.
    dialogs.navigateWithoutArgs(
        ActionToOtpCardDetailsFragment(
            recheck = true,
            isNewCard = false,
            evseId = otpCardEvseIdFlow.first().toString(),
        )
    )
}
