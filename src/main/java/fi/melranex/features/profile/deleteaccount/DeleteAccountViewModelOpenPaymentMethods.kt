/*
 * Opens card management using the arguments of the generated prepaid-or-postpaid manage-cards
 * direction.
 */
package fi.melranex.features.profile.deleteaccount

import fi.melranex.ui.main.MainHostDirections

internal suspend fun DeleteAccountViewModel.openPaymentMethods() {
    navigationHandler.navigateWithoutArgs(
        MainHostDirections.PrepaidOrPostpaidCustomerManageCards().action.args,
    )
}
