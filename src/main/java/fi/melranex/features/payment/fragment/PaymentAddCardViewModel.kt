/*
 * Handles the end of an add-card flow, and each public method launches a coroutine on the
 * BaseViewModel. Failure and cancellation first show a dialog through the dependencies of
 * AddCardViewModel and then close the current screen with NavigationViewModel. Success refreshes
 * the payment methods before it navigates to a success screen that shows a green icon. Close only
 * shuts the screen and shows nothing.
 */
package fi.melranex.features.payment.fragment

import androidx.annotation.StringRes
import app.coroutines.BaseViewModel
import fi.melranex.R
import fi.melranex.features.payment.AddCardViewModel
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.ui.common.httpErrorWithButtons
import androidx.navigation.ActionOnlyNavDirections as NavAction

internal class PaymentAddCardViewModel(
    private val attachable: NavigationViewModel,
    private val paymentData: AddCardViewModel,
    private val paymentDomain: RetrieveOtpPaymentMethods,
) : BaseViewModel() {
    /**
     * Closes the current screen from a coroutine without showing any dialog first.
     */
    fun close() {
        launch {
            attachable.closeCurrentNow()
        }
    }

    fun onAddCardFailure(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
    ) {
        launch {
            // The two passed resource ids and the fixed home-button label are all resolved through
            // the same strings source.
            val strings = paymentData.strings
            paymentData.messageDialogs.showMessage(
                strings.getString(titleRes),
                strings.getString(messageRes),
                strings.getString(R.string.no_fault_take_me_to_home),
            )
            // The close is called only after the showMessage call has returned, so the message is
            // requested before the screen goes away.
            attachable.closeCurrentNow()
        }
    }

    fun onAddCardSuccess() {
        launch {
            try {
                // If the refresh throws, the navigation below is skipped and control goes straight
                // to the catch block.
                paymentDomain.refresh()
                attachable.navigate(NavAction(R.id.action_add_card_success)) {
                    successIcon(imageDrawable = R.drawable.ic_success_green)
                }
            } catch (throwable: Throwable) {
                // Offer a retry of the whole refresh and navigation on failure
                attachable.showDialog(httpErrorWithButtons(throwable, null, ::onAddCardSuccess))
            }
        }
    }

    fun showAddCardCancelled() {
        launch {
            // Uses the dialog navigator of paymentData, not attachable.showDialog as on the
            // success path, with the dialog id "PaymentCancelled".
            paymentData.dialogNavigator.showDialog(
                paymentData.commonDialog(
                    id = "PaymentCancelled",
                    title = R.string.payment_cancelled_title,
                    message = R.string.payment_cancelled_message,
                    textButton = R.string.common_ok,
                ),
            )
            attachable.closeCurrentNow()
        }
    }
}
