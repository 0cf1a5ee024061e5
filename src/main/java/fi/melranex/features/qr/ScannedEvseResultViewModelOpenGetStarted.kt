package fi.melranex.features.qr

import app.evse.flow.ActionScannedEvseResultFragmentToGetStartedFragment

/**
 * otpEnabled mirrors isMelranexCharger; otpInAppEnabled mirrors the guest start-charge flag.
 */
private suspend fun ScannedEvseResultViewModel.openGetStarted() =
  attachments.navigateWithoutArgs(
    ActionScannedEvseResultFragmentToGetStartedFragment(
      otpEnabled = isMelranexCharger,
      otpInAppEnabled = isStartChargeGuestEnabled,
      stationId = connectorCount.toString()
    )
  )
