/*
 * Terms show only with start charge enabled and not charging, and only when cards exist or the
 * first EVSE is free.
 */
package fi.melranex.features.qr

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card

private suspend fun ScannedEvseResultViewModel.showTermsAndCondition(
  isCharging: Boolean,
  cards: List<Card>,
) =
  isStartChargeEnabled && !isCharging && (cards.isNotEmpty() || firstEvse?.isFree == true)
