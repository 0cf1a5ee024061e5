/*
 * Runs a tag purchase by emitting a loading state, showing a loading dialog and calling the use
 * case. It then closes the dialog and emits exactly one outcome event. If anything is thrown, it
 * closes the dialog, emits an error message and then OrderDone.
 */
package fi.melranex.features.profile.brasaro.order

import dialog.DialogFactory
import fi.melranex.core.util.emitWhenSubscribed
import fi.melranex.sharedlogic.api.model.HandledHttpException
import kotlinx.coroutines.CoroutineScope
import app.navigation2.ChargingError
import app.navigation2.MessageException
import events.SecureAuthentication
import tagorder.OrderDone
import tagorder.OrderErrorMessage

internal class HandleTagPurchaseLambda(private val viewModel: BrasaRoOrderNewViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.orderEvents.emitWhenSubscribed(ChargingError.Loading)
        viewModel.navigator.navigate(DialogFactory.loadingDialog(viewModel))
        try {
            val response = viewModel.brasaRoUseCase()
            // The dialog is closed and joined before the outcome is emitted, so observers react
            // only after the loading dialog is gone.
            viewModel.dialogPresenter.closeAndJoin()
            // A status containing "fail" wins over a message, a message over a 3-D Secure page; with none, the result is Unknown.
            val outcome = when {
                response.status?.contains("fail") == true -> ChargingError.Failed
                response.message != null -> MessageException(response.message)
                response.url3d != null -> SecureAuthentication(response.url3d)
                else -> ChargingError.Unknown
            }
            viewModel.orderEvents.emitWhenSubscribed(outcome)
        } catch (exception: Throwable) {
            // Uses the first validation error, taken from all fields flattened in map order, when
            // the exception is a HandledHttpException with errors. Otherwise it falls back to the
            // exception message, or an empty string when that is null.
            val handledMessage = (exception as? HandledHttpException)?.validation?.errors?.values?.flatten()?.firstOrNull() ?: exception.message.orEmpty()
            viewModel.dialogPresenter.closeAndJoin()
            viewModel.orderEvents.emitWhenSubscribed(OrderErrorMessage(handledMessage))
            // OrderDone is emitted after the error message, so the message is delivered first.
            viewModel.orderEvents.emitWhenSubscribed(OrderDone)
        }
    }
}
