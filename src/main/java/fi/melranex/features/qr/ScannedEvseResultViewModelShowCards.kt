/*
 * Shows the card list only after loading ends, while no charge is starting, when cards exist and
 * the EVSE isn't free.
 */
package fi.melranex.features.qr

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card

private suspend fun ScannedEvseResultViewModel.showCards(
  cards: List<Card>,
  loading: Boolean,
  isStarting: Boolean,
) =
  !loading && cards.isNotEmpty() && !isStarting && !evseDisplayable.isFree
