/*
 * Checks whether a charging event is in progress and publishes CardUpdated when none is, or a
 * FailureState otherwise.
 */
package fi.melranex.features.payment.prepaid

import cards.CardUpdated
import app.payment.cards.FailureState
import fi.melranex.data.OperationDuringChargeException
import fi.melranex.data.model.charging.EventTypes

suspend fun onUpdateCardClickedCoroutine(viewModel: PrepaidOrPostpaidCustomerManageCardViewModel) {
    viewModel.resultChannel.value =
        try {
            when (viewModel.chargingLogic.ongoingEventFlow.value) {
                EventTypes.None ->
                    // All good, card can be updated
                    CardUpdated
                else ->
                    // User is charging, the card cannot be updated
                    throw OperationDuringChargeException()
            }
        } catch (throwable: Throwable) {
            // Any throwable, including the OperationDuringChargeException thrown above, becomes a
            // FailureState, so callers handle both through one state.
            FailureState(throwable)
        }
}
