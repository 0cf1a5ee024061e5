/*
 * Shows a general error dialog through attachmentManager, with its title, message and button text
 * read from resource ids.
 */
package fi.melranex.features.invoice.fragment

import fi.melranex.ui.common.ErrorDialogs

internal suspend fun InvoiceListViewModel.showPaymentFailsError()
{
    val title = scope.getResourceString(id = 2132018121)
    val content = scope.getResourceString(id = 2132018122)
    val buttonText = scope.getResourceString(id = 2132018062)
    val dialog = ErrorDialogs.generalDialog(provider = this, message = content, title = title, buttonText)
    attachmentManager.navigateWithoutArgs(dialog)
}
