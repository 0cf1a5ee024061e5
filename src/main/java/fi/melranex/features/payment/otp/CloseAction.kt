/*
 * Closes the current screen at once when invoked, ignoring the given scope.
 */
package fi.melranex.features.payment.otp

import kotlinx.coroutines.CoroutineScope

internal class CloseAction(private val viewModel: OtpCardDetailsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resultProcessor.closeCurrentNow()
    }
}
