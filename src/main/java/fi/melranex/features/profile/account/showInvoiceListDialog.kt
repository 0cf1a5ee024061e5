/*
 * Shows the cancel-contract invoice dialog; its call-to-action runs invoiceListDialogAction, which
 * navigates to the invoices destination, and cancel is the negative button.
 */
package fi.melranex.features.profile.account

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog

internal suspend fun AccountManagementViewModel.showInvoiceListDialog() =
    dialogs.navigateWithoutArgs(
        commonDialog(
            "CancelContractInvoice",
            labelInt = R.string.cancel_contract_invoice,
            infoInt = R.string.cancel_contract_invoice_description,
            positiveInt = R.string.cancel_contract_invoice_cta,
            positiveAction = { invoiceListDialogAction() },
            negativeInt = R.string.button_cancel
        )
    )
