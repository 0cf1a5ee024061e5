/*
 * Opens the OTP payment info bottom sheet when invoked, through a navigation action without
 * arguments.
 */
package fi.melranex.features.payment.otp

import fi.melranex.R
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource

internal class OpenCardInfoAction(private val viewModel: OtpCardDetailsViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // DialogIconResource is an alias of ActionOnlyNavDirections, so only the destination id is
        // sent.
        viewModel.resultProcessor.navigateWithoutArgs(DialogIconResource(R.id.otpPaymentInfoBottomSheet))
    }
}
