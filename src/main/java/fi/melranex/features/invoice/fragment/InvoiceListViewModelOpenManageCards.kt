/*
 * Opens the manage-cards directions as the start destination of an ActionDestination, with both
 * X-button flags set and the fromBottom transition.
 */
package fi.melranex.features.invoice.fragment

import fi.melranex.ui.main.MainHostDirections
import invoicelist.ActionDestination
import app.navigation.fromBottom

internal suspend fun InvoiceListViewModel.openManageCards()
{
    val directions = MainHostDirections.PrepaidOrPostpaidCustomerManageCards(
        showXButton = true,
        showXButtonAtEnd = true
    )

    attachmentManager
        .navigateWithBuilder(destinationTo = ActionDestination(startDestination = directions), ::fromBottom)
}
