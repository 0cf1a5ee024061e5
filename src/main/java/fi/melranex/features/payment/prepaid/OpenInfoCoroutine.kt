package fi.melranex.features.payment.prepaid

import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import app.navigation.fromBottom

/**
 * Shows the card info screen using the fromBottom builder.
 */
suspend fun openInfoCoroutine(viewModel: PrepaidOrPostpaidCustomerManageCardViewModel) {
    // Navigation action id of the card info screen
    viewModel.attachable.navigateWithBuilder(ActionDirections(2131361951), ::fromBottom)
}
