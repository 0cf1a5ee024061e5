/*
 * Groups the three cell types the receipts list binds: receipt rows, year separators and loading
 * placeholders. @Parcelize makes each one Parcelable.
 */
package fi.melranex.features.profile.receipts

import fi.melranex.refactor.ui.binderadapter.BinderCell
import app.domain.models.Receipt.Type

import kotlinx.parcelize.Parcelize

object ReceiptsListUiContract {

    @Parcelize
    data class ReceiptCell(
        val displayName: String,
        val number: String,
        val invoiceId: String,
        val invoiceDate: String,
        val rangeDate: String,
        val amount: String,
        val documentType: Type,
        val isLoadingPdf: Boolean,
    ) : BinderCell {
        /**
         * Keyed by number, so toggling isLoadingPdf or other fields keeps the same key.
         */
        override val key: Any
            get() = number
    }

    @Parcelize
    data class ReceiptPlaceholderCell(
        val index: Int,
    ) : BinderCell {

        override val key: Any
            get() = index
    }

    @Parcelize
    data class ReceiptSeparatorCell(
        val index: Int,
        val yearText: String,
    ) : BinderCell {

        /**
         * Separators, like placeholders, key on their index rather than their text.
         */
        override val key: Any
            get() = index
    }

}
