/*
 * Empty state applies only when unfiltered and no receipts exist.
 */
package fi.melranex.features.profile.receipts

import app.domain.models.Receipt

internal fun ReceiptsListViewModel.isEmptyFor(
    isFiltered: Boolean,
    receipts: List<Receipt>,
) = !isFiltered && receipts.isEmpty()
