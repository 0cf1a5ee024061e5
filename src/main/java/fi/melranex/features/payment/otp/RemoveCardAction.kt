/*
 * Removes the current OTP card after the user confirms. While charging, it shows an error dialog
 * with a help button and stops. Otherwise it opens a remove or cancel confirmation dialog, and the
 * remove button sends the removal request behind a loading indicator.
 */
package fi.melranex.features.payment.otp

import androidx.lifecycle.viewModelScope
import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.ui.common.errorWithHelpButtonDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class RemoveCardAction(val viewModel: OtpCardDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A card can't be removed while a charging transaction is active
        if (viewModel.chargingLogic.isCharging.first()) {
            // first() suspends until the isCharging flow gives a value and uses only that one.
            viewModel.resultProcessor.navigateWithoutArgs(
                viewModel.errorWithHelpButtonDefaults(
                    title = viewModel.navigator.getString(2132017619),
                    text = viewModel.navigator.getString(2132017315),
                    support = viewModel.errorMapper,
                ),
            )
            // Returning here keeps the confirmation dialog from opening.
            return
        }
        // The given scope is not used; the dialog is built in the view model's own scope.
        viewModel.viewModelScope.launch {
            // If cardState holds no card when the button is clicked, the click returns without
            // making a request.
            val dialogModel = viewModel.commonDialog(
                viewModel = viewModel,
                action = "RemoveCardConfirm",
                titleId = R.string.controlsActivity_otpRemoveCard,
                messageId = R.string.controlsActivity_otpRemoveCardConfirmMessage,
                primaryButtonTextResId = R.string.common_remove,
                secondaryButtonTextResId = R.string.common_cancel,
                clicked = {
                    val otpCard = viewModel.cardState.value ?: return@commonDialog
                    viewModel.showLoadingAndMakeRequestAndProcessResult {
                        viewModel.cardRepository(otpCard.cardId)
                    }
                },
            )
            viewModel.resultProcessor.navigateWithoutArgs(dialogModel)
        }

    }
}
