/*
 * Maps the URL that the WebView started loading to a PageStatus and updates the view-model state
 * to match. Completed logs an analytics event, makes sure the state is Loading, plays the dialog's
 * completion animation and then sets AddCardSuccess. Failed and Cancelled set their own states,
 * InProgress changes nothing, and any other status throws NoWhenBranchMatchedException.
 */
package fi.melranex.refactor.payment

import addcard.AddCardCancelled
import addcard.AddCardFailed
import addcard.AddCardSuccess
import addcard.Loading
import app.events.OnWebViewStarted
import app.constant.AnalyticsEvents
import eventlog.logEvent
import kotlinx.coroutines.flow.update
import status.PageStatus

internal suspend fun handleUiEvent(event: OnWebViewStarted, viewModel: AddPaymentCardViewModel) {
    val status = viewModel.statusMapper.getStatus(event.url)
    if (status == PageStatus.Completed) {
        viewModel.analytics.logEvent(AnalyticsEvents.registrationCompleteAddCardSuccess, emptyMap())
        if (viewModel.errorFlow.value !is Loading) viewModel.state.update { value -> Loading }
        viewModel.dialog.completeWithAnimation()
        // AddCardSuccess is set only after completeWithAnimation has been called, so the collector
        // sees Loading before the success state.
        viewModel.state.update { value -> AddCardSuccess }
    } else if (status == PageStatus.Failed) {
        viewModel.state.update { value -> AddCardFailed() }
    } else {
        if (status == PageStatus.Cancelled) {
            viewModel.state.update { value -> AddCardCancelled }
        } else if (status != PageStatus.InProgress) {
            throw NoWhenBranchMatchedException()
        }
    }
}
