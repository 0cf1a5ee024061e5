/*
 * Opens the manage-cards dialog with the fromBottom navigation builder and argument true. Once
 * navigateWithBuilder returns, it reports the expiring-card click to payment through
 * postpaidExpiringClicked.
 */
package fi.melranex.features.alravia

import androidx.navigation.NavOptionsBuilder
import app.navigation.fromBottom
import app.ui.args.DialogCommand
import fi.melranex.ui.main.MainHostDirections

suspend fun PublicFragmentViewModel.onIsAboutToExpireCardUiPostpaidSuccess() {
    navigator.navigateWithBuilder(
        DialogCommand(MainHostDirections.PrepaidOrPostpaidCustomerManageCards(true).action.args),
        ::fromBottom
    )
    payment.postpaidExpiringClicked()
}
