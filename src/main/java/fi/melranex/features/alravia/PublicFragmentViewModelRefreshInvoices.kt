/*
 * Refreshes invoices by calling the repository parent's updateGetInvoice with false.
 */
package fi.melranex.features.alravia

suspend fun PublicFragmentViewModel.refreshInvoices() {
    invoiceRepository.parent.updateGetInvoice(false)
}
