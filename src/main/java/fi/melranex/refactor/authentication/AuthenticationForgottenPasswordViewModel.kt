/*
 * Backs the forgotten-password screen: it seeds an editable email from the navigation arguments,
 * derives a shared UI state from that email, and sends a password reset through a separate invoker
 * class. Errors from that request become dialogs, shown only after the loading dialog is closed,
 * and closing the screen navigates back.
 */
package fi.melranex.refactor.authentication

import androidx.lifecycle.Z_2
import app.ui.helpers.BrandResources
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import kotlinx.coroutines.flow.MutableStateFlow
import app.di.lambdas.SwitchLambda
import store.ChargeSessionStore
import store.ChargeStationStore
import transform.FlowTransform
import app.account.ui2.ForgottenPasswordFragmentArgs
import app.coroutines.BaseViewModel

class AuthenticationForgottenPasswordViewModel(
    val resetRepository: ChargeStationStore,
    val authRepository: ChargeSessionStore,
    val resources: BrandResources,
    val navigationHandler: NavigationViewModel,
    val dialogs: SolidLoadingClicks,
    savedStateHandle: Z_2
) : BaseViewModel(0) {

    /**
     * Starts with the prefilled email from the fragment arguments, read through the saved state
     * handle; values written to this MutableStateFlow feed uiState below.
     */
    val mutableEmailFlow = MutableStateFlow(
        navigateFromSavedState<ForgottenPasswordFragmentArgs>(savedStateHandle, SwitchLambda(23))
            .value.prefilledEmail
    )

    /**
     * Holds false until the email flow, as transformed by FlowTransform, emits, and is shared
     * within the view model's state scope.
     */
    val uiState = sharedState(
        flow = FlowTransform(mutableEmailFlow, 24),
        initial = false,
        started = sharingStarted(),
        scope = stateScope()
    )

    internal suspend fun handleError(error: HandledHttpException) {
        // The loading dialog is dismissed first, so the error dialog does not appear behind it.
        dialogs.closeAndJoin()
        when (error.errorCode) {
            // Code 700 gets its own too-many-requests dialog; any other code shows the generic
            // dialog with the server's apiMessage as its text.
            700 -> {
                navigationHandler.navigateWithoutArgs(
                    commonDialog(
                        "TooManyRequestError",
                        title = resources.getResourceString(2132018680),
                        message = resources.getResourceString(2132018679)
                    )
                )
            }
            else -> {
                navigationHandler.navigateWithoutArgs(
                    commonDialog(
                        "GenericError", null, null, error.apiMessage, null, null, null, null,
                        2132017511
                    )
                )
            }
        }
    }

    fun close() {
        launchJob { navigationHandler.navigateBack() }
    }

    fun sendResetPassword() {
        // The loading dialog, the request and its confirmation: the fuller form of this call.
        launchJob { with(AuthenticationForgottenPasswordViewModelSendReset(this@AuthenticationForgottenPasswordViewModel)) { invoke() } }
    }
}
