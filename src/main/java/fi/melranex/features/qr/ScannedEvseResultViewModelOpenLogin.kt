/*
 * Navigates to login with the charger and start-charge flags as OTP options and connectorCount, as
 * text, as station id.
 */
package fi.melranex.features.qr

import app.evse.flow.ActionScannedEvseResultFragmentToLogin

internal suspend fun ScannedEvseResultViewModel.openLogin() =
  attachments.navigateWithoutArgs(
    ActionScannedEvseResultFragmentToLogin(
      otpEnabled = isMelranexCharger,
      otpInAppEnabled = isStartChargeEnabled,
      stationIdFromStationDetailFragment = connectorCount.toString()
    )
  )
