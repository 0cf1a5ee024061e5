/*
 * Fetches the add-card URL and turns the result into view-model state. A success becomes
 * AddCardUrlFetched with its value cast to String, an exception becomes Failure with its message
 * (empty text when the message is null), and an empty result leaves the state unchanged.
 */
package fi.melranex.refactor.payment

import app.events.AddCardUrlFetched
import app.events.Failure
import kotlinx.coroutines.flow.update
import result.EmptyResult
import result.ExceptionResult
import result.SuccessResult

internal suspend fun fetchAddPaymentCardUrl(viewModel: AddPaymentCardViewModel) {
    val result = viewModel.getAddPaymentCardUrlUseCase.invoke(true)
    when (result) {
        is SuccessResult<*> -> viewModel.state.update { value -> AddCardUrlFetched(result.value as String) }
        is ExceptionResult -> viewModel.state.update { value -> Failure(result.error.message.orEmpty()) }
        is EmptyResult -> Unit
    }
}
