/*
 * Builds the receipts list cells: a year separator before each new year, then one formatted
 * receipt cell per receipt, with the account currency read once as a fallback.
 */
package fi.melranex.features.profile.receipts

import dates.formatDate
import fi.melranex.refactor.ui.binderadapter.BinderCell
import kotlinx.coroutines.flow.first
import app.domain.models.Receipt
import app.ui.helpers.PriceFormatter
import fi.melranex.R

internal suspend fun ReceiptsListViewModel.receiptsCellsFor(
    receipts: List<Receipt>,
    loadingIds: Set<String>,
): List<BinderCell> {
    val userLocale = accountUseCase.observe().first()?.currency
    return buildList {
        receipts.forEachIndexed { index, receipt ->
            // A separator precedes the first receipt of each year.
            if (index == 0 || receipts[index - 1].year != receipt.year) {
                // With years A, A, B separators are added before indexes 0 and 2; a year
                // reappearing later gets another separator.
                add(ReceiptsListUiContract.ReceiptSeparatorCell(index, receipt.year))
            }

            val date = receipt.date?.let {
                formatDate(it)
            }.orEmpty()
            // The title is chosen by enum position; ordinals 0, 2, 3 and 6 share one string, and
            // any ordinal beyond 6 throws.
            val titleId = when (receipt.type.ordinal) {
                0, 2, 3, 6 -> R.string.prices_paid_by_customer
                1 -> 2132018397
                4 -> 2132018384
                5 -> 2132018396
                else -> throw NoWhenBranchMatchedException()
            }
            // A blank receipt currency falls back to the account currency read above, which can be
            // null.
            val userLabel = if (receipt.currency.isBlank()) userLocale else receipt.currency
            add(
                ReceiptsListUiContract.ReceiptCell(
                    displayName = dispatchers.getString(titleId),
                    number = receipt.number,
                    invoiceId = receipt.id,
                    invoiceDate = date,
                    rangeDate = receipt.year,
                    amount = PriceFormatter.formatPrice(receipt.amount, userLabel),
                    documentType = receipt.type,
                    isLoadingPdf = loadingIds.contains(receipt.number),
                )
            )
        }
    }
}
