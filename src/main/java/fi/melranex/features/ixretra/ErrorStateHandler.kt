/*
 * Turns a scan-code request error into a two-button dialog and then shows it through the
 * attachable. Each error case picks its own text and title from string resources. All cases share
 * the same buttons: positive asks for help through the view model's support, and negative emits a
 * signal on its events. The dialog is built first and shown only once per call.
 */
package fi.melranex.features.ixretra

import app.ui.RequestErrorState
import fi.melranex.R
import fi.melranex.features.ixretra.HomeSetupViewModel.HomeSetupRequestError as RequestError
import fi.melranex.core.util.emitSignal
import fi.melranex.ui.common.generalDialogWithOptions

internal class ErrorStateHandler(private val viewModel: HomeSetupScanCodeViewModel) {

    suspend fun handle(errorState: RequestErrorState) {
        val getHelpFallbackAction: suspend () -> Unit = { viewModel.support.getHelp() }
        // A bound reference, so every dialog's negative button emits on the same events object.
        val negativeAction: suspend () -> Unit = viewModel.events::emitSignal

        val request = when (errorState.error) {
            RequestError.InvalidCode -> viewModel.generalDialogWithOptions(
                text = viewModel.host.getResourceString(R.string.ixreTra_qrNotOfficial_scanCodeAgain),
                title = viewModel.host.getResourceString(R.string.ixreTra_resetOption_tryAgain),
                negative = negativeAction,
                positive = getHelpFallbackAction,
            )

            RequestError.ChargerIsAlreadyAddedToAnotherAccount -> viewModel.generalDialogWithOptions(
                text = viewModel.host.getResourceString(R.string.ixreTra_homeSetupNotAvailable_description),
                title = viewModel.host.getResourceString(R.string.ixreTra_homeSetupNotAvailable_title),
                negative = negativeAction,
                positive = getHelpFallbackAction,
            )

            // Generic errors get an empty title and only the try-later text.
            RequestError.GenericError -> viewModel.generalDialogWithOptions(
                text = viewModel.host.getResourceString(R.string.general_error_tryLater),
                title = "",
                negative = negativeAction,
                positive = getHelpFallbackAction,
            )
        }

        viewModel.attachable.showDialog(request)
    }
}
