package fi.melranex.features.ixretra

import app.ui.RequestErrorState
import fi.melranex.R
import fi.melranex.core.util.emitSignal
import fi.melranex.ui.common.generalDialogWithOptions

internal class ErrorStateHandler(private val viewModel: HomeSetupScanCodeViewModel) {

    /**
     * Every error becomes a dialog with the same negative and help actions, then is shown through
     * navigation.
     */
    suspend fun handle(errorState: RequestErrorState) {
        val getHelpFallbackAction: suspend () -> Unit = { viewModel.support.close() }
        // The negative choice only signals eventFlow; what happens next is left to its collectors.
        val negativeAction: suspend () -> Unit = viewModel.eventFlow::emitSignal

        // This when is an expression, so a new RequestError case will not compile until it gets a
        // dialog here.
        val request = when (errorState.error) {
            RequestError.QrCodeNotFound -> viewModel.generalDialogWithOptions(
                title = viewModel.host.getResourceString(R.string.ixreTra_resetOption_tryAgain),
                message = viewModel.host.getResourceString(R.string.ixreTra_qrNotOfficial_scanCodeAgain),
                onNegative = negativeAction,
                onHelp = getHelpFallbackAction,
            )

            RequestError.NoHomeChargerFound -> viewModel.generalDialogWithOptions(
                title = viewModel.host.getResourceString(R.string.ixreTra_homeSetupNotAvailable_title),
                message = viewModel.host.getResourceString(R.string.ixreTra_homeSetupNotAvailable_description),
                onNegative = negativeAction,
                onHelp = getHelpFallbackAction,
            )

            RequestError.GeneralError -> viewModel.generalDialogWithOptions(
                title = "",
                message = viewModel.host.getResourceString(R.string.general_error_tryLater),
                onNegative = negativeAction,
                onHelp = getHelpFallbackAction,
            )
        }

        // Navigation starts only after the dialog request has been fully built.
        viewModel.attachable.navigateWithRequest(request)
    }
}
