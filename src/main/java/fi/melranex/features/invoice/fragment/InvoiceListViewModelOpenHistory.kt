/*
 * Opens the history destination with the fromBottom transition builder.
 */
package fi.melranex.features.invoice.fragment

import invoicelist.HistoryDestination
import app.navigation.fromBottom

internal suspend fun InvoiceListViewModel.openHistory()
{
    attachmentManager
        .navigateWithBuilder(destinationTo = HistoryDestination(), ::fromBottom)
}
