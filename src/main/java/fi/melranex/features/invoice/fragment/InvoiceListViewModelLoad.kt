/*
 * Publishes the current card's label, when a card exists, then loads the invoice list with
 * pull2tag off.
 */
package fi.melranex.features.invoice.fragment

internal suspend fun InvoiceListViewModel.load() {
    val defaultPayment = paymentHandler.currentCard()

    defaultPayment?.let {
        val label = router.map(it, true, true)
        cardFlow.post(label)
    }

    invoiceStore.parent.fetchInvoices(pull2tag = false)
}
