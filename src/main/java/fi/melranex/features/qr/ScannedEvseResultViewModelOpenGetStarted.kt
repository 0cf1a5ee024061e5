package fi.melranex.features.qr

import app.evse.flow.ActionScannedEvseResultFragmentToGetStartedFragment

/**
 * otpEnabled mirrors isMelranexCharger; otpInAppEnabled mirrors the guest start-charge flag.
 */
internal suspend fun ScannedEvseResultViewModel.openGetStarted() =
  attachments.navigateWithoutArgs(
    ActionScannedEvseResultFragmentToGetStartedFragment(
      otpEnabled = isMelranexCharger,
      otpInAppEnabled = isStartChargeEnabled,
      stationIdFromStationDetailFragment = connectorCount.toString()
    )
  )
