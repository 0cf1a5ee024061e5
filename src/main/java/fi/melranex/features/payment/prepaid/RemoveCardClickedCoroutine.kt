/*
 * Handles a tap on remove card. If a charging event is ongoing, it publishes an ErrorState and
 * stops. Otherwise it publishes ReadyState and shows a confirmation dialog whose positive button
 * calls removeCardConfirmed.
 */
package fi.melranex.features.payment.prepaid

import app.payment.cards.ErrorState
import app.payment.cards.ReadyState
import fi.melranex.data.OperationDuringChargeException
import fi.melranex.refactor.navigation.commonDialog
import kotlinx.coroutines.flow.first

suspend fun removeCardClickedCoroutine(viewModel: PrepaidOrPostpaidCustomerManageCardViewModel) {
    val isCharging: Boolean = viewModel.chargingLogic.isEventOngoing.first()
    if (isCharging) {
        // User is charging, the card cannot be removed
        viewModel.resultChannel.value = ErrorState(OperationDuringChargeException())
        return
    }

    viewModel.resultChannel.value = ReadyState.instance
    // The message is filled with the symbol of the user's currency, read once from the user flow;
    // a null user passes a null currency.
    viewModel.attachable.navigateWithoutArgs(
        viewModel.commonDialog(
            viewModel,
            "RemoveCardConfirmation",
            title = 2132018526,
            message = viewModel.router.getString(
                2132018525,
                viewModel.resources.getCurrencySymbol(
                    viewModel.accountUseCase.observeUser().first()?.currency
                )
            ),
            positiveButton = 2132017512,
            negativeButtonRes = 2132017509,
            onPositive = viewModel::removeCardConfirmed
        )
    )
}
