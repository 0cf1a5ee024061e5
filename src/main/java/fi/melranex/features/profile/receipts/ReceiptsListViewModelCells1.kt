/*
 * Picks the list cells: placeholders while filtered, otherwise the given receipt cells.
 */
package fi.melranex.features.profile.receipts

import fi.melranex.refactor.ui.binderadapter.BinderCell

internal fun ReceiptsListViewModel.cellsFor(
    receipts: List<BinderCell>,
    isFiltered: Boolean,
) = if (isFiltered) {
    placeholderCells
} else {
    receipts
}
