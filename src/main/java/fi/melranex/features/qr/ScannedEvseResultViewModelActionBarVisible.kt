/*
 * Picks the action bar for the scanned EVSE screen; branches run top-down, so loading always
 * yields StartCharge before any flag or card check.
 */
package fi.melranex.features.qr

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card

internal suspend fun ScannedEvseResultViewModel.actionBarVisible(
  cards: List<Card>,
  loading: Boolean,
): ScannedEvseResultViewModel.ActionBarVisible =
  when {
    loading -> ScannedEvseResultViewModel.ActionBarVisible.StartCharge
    isStartChargeEnabled && cards.isNotEmpty() ->
      ScannedEvseResultViewModel.ActionBarVisible.StartCharge
    !isStartChargeEnabled -> ScannedEvseResultViewModel.ActionBarVisible.GetStarted
    // Reached only with start charge enabled and no cards; a free first EVSE still allows
    // starting.
    firstEvse?.isFree == true -> ScannedEvseResultViewModel.ActionBarVisible.StartCharge
    else -> ScannedEvseResultViewModel.ActionBarVisible.GetStarted
  }
