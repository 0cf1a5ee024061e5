/*
 * Navigates to OTP card details outside the profile flow, passing connectorCount as text in the
 * station id argument.
 */
package fi.melranex.features.qr

import app.evse.flow.ActionScannedEvseResultFragmentToOtpCardDetailsFragment

private suspend fun ScannedEvseResultViewModel.selectCard() =
  attachments.navigateWithoutArgs(
    ActionScannedEvseResultFragmentToOtpCardDetailsFragment(
      stationIdFromStationDetailFragment = connectorCount.toString(),
      fromProfile = false
    )
  )
