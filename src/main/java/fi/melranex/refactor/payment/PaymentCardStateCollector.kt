/*
 * Handles each AddPaymentCardUiState by driving the fragment's loading overlay and WebView.
 * Loading shows the overlay. Failure, AddCardFailed and AddCardCancelled dismiss it at once and
 * start a view-model coroutine that shows a dialog and closes the screen. A fetched URL dismisses
 * the overlay with a delay and loads the page. Success turns the overlay into a completion view.
 */
package fi.melranex.refactor.payment

import addcard.AddCardCancelled
import addcard.AddCardFailed
import addcard.AddCardSuccess
import app.events.AddCardUrlFetched
import addcard.AddPaymentCardUiState
import app.events.Failure
import addcard.Loading
import fi.melranex.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

internal class PaymentCardStateCollector(
    private val fragment: AddPaymentCardFragment,
) : FlowCollector<AddPaymentCardUiState> {

    public override suspend fun emit(value: AddPaymentCardUiState) {
        when (value) {
            is Loading -> {
                fragment.loadingViewModel.show()
            }

            is Failure -> {
                fragment.loadingViewModel.dismiss(null, null)
                val viewModel = fragment.viewModel
                // The dialog is launched in the view model's scope instead of running inline, so
                // emit returns without waiting for the dialog.
                viewModel.launch { showGenericError(viewModel) }
            }

            is AddCardUrlFetched -> {
                // Only this case passes a 300 ms delay to dismiss; the other cases pass null.
                fragment.loadingViewModel.dismiss(300.milliseconds, null)
                fragment.binding.webView.loadUrl(value.url)
            }

            is AddCardSuccess -> {
                fragment.loadingViewModel
                    .completeWithImageTop(
                        fragment.viewModel.resourceProvider.getString(R.string.add_card_success_title),
                        fragment.viewModel.resourceProvider.getString(R.string.add_card_success_description),
                    ) { fragment.requireActivity().onBackPressed() }
            }

            is AddCardFailed -> {
                fragment.loadingViewModel.dismiss(null, null)
                val viewModel = fragment.viewModel
                viewModel.launch { showAddCardFailed(viewModel, value) }
            }

            is AddCardCancelled -> {
                fragment.loadingViewModel.dismiss(null, null)
                val viewModel = fragment.viewModel
                viewModel.launch { showAddCardCancelled(viewModel) }
            }
        }
    }
}
