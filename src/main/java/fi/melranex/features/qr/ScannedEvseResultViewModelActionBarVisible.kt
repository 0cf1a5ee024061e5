package fi.melranex.features.qr

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card

/**
 * Branch order matters: signed in wins first, and with guest start disabled even a free EVSE shows
 * Get Started.
 */
internal suspend fun ScannedEvseResultViewModel.actionBarVisible(
  cards: List<Card>,
  loggedIn: Boolean,
): ScannedEvseResultViewModel.ActionBarVisible =
  when {
    loggedIn -> ScannedEvseResultViewModel.ActionBarVisible.StartCharge
    isStartChargeEnabled && cards.isNotEmpty() ->
      ScannedEvseResultViewModel.ActionBarVisible.StartCharge
    !isStartChargeEnabled -> ScannedEvseResultViewModel.ActionBarVisible.GetStarted
    firstEvse?.isFree == true -> ScannedEvseResultViewModel.ActionBarVisible.StartCharge
    else -> ScannedEvseResultViewModel.ActionBarVisible.GetStarted
  }
