package fi.melranex.features.profile.receipts

import filters.ReceiptFilters

// Receipts for the currently selected date range; a null filter means no range.
internal fun ReceiptsListViewModel.receiptsFor(filters: ReceiptFilters?) =
    retrieveReceipts(filters?.from, filters?.to)
