/*
 * Opens the add-card flow as a screen sliding in from the bottom, passing along the current
 * card-details flow id.
 */
package fi.melranex.features.payment.otp

import fi.melranex.features.payment.ActiveFlow
import kotlinx.coroutines.CoroutineScope
import app.navigation.fromBottom
import navargs.FleetReimbursementViewModel

internal class ChangeCardAction(private val viewModel: OtpCardDetailsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flow id from the card-details arguments is wrapped in ActiveFlow.OtpAddCardFlow.
        viewModel.resultProcessor.navigateWithBuilder(
            FleetReimbursementViewModel(
                ActiveFlow.OtpAddCardFlow(
                    viewModel.cardDetailsArgs.flowId,
                ),
            ),
            ::fromBottom,
        )
    }
}
