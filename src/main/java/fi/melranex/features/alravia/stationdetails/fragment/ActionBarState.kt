/*
 * Chooses the action bar for the selected EVSE from reservations, start permission and payment
 * state. Branches are tried in order and the first match wins; null means no bar is chosen.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.data.model.Constant.OperativeStatus
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import app.reservation.data.Reservation

/**
 * There is a priority system where the action bars state is switched according to the importance
 * of certain information.
 */
@Suppress("CyclomaticComplexMethod")
private suspend fun StationDetailViewModel.actionBarState(
    evse: EvseDisplayable?,
    canStart: Boolean,
    hasPayableInvoice: Boolean,
    isReserved: Boolean,
    evseList: List<Reservation>
): ActionBarVisible? =
    when {
        evse == null -> null
        // Checked before the Reserved status, so an EVSE reserved by this user still offers RFID
        // charging.
        evse.isEvseInList(evseList) -> ActionBarVisible.ReservationRfidChargeOnly
        evse.operativeStatus == OperativeStatus.Reserved.name -> ActionBarVisible.None
        !canStart -> null
        evse.isFreeUsage == true -> ActionBarVisible.StartCharge
        invoiceFeature.isInvoicesPostpaidEnabled && hasPayableInvoice && invoiceFeature.isEnabled() ->
            ActionBarVisible.PayInvoicesToStartCharging
        paymentFeature.isPostpaidByCardUserWithoutCards() -> ActionBarVisible.AddCardToStartCharging
        paymentFeature.isPostpaidByCard() && isReserved -> ActionBarVisible.UpdateCardToStartCharging
        // Zero or negative prepaid balance without cards: top-up only when the card feature is
        // off, otherwise the next branch asks for a card.
        paymentFeature.isPrepaidNoCardsZeroOrNegativeBalance() &&
            !paymentFeature.isCardFeatureEnabled() -> ActionBarVisible.IncreaseBalanceToStartCharging
        paymentFeature.isPrepaidNoCardsZeroOrNegativeBalance() -> ActionBarVisible.AddCardToStartCharging
        else -> ActionBarVisible.StartCharge
    }
