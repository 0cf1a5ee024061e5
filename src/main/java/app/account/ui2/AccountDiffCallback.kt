/*
 * Tells a RecyclerView list adapter whether two rows are the same item and whether their shown
 * content changed. The type value chosen at construction picks the comparison: 0 compares
 * AccountUiModel, 1 compares ViewDocumentUiModel, and 2 compares ItemUiModel. Any other value
 * calls HashUtils.checkItem on the old item and then throws.
 */
package app.account.ui2

import androidx.recyclerview.widget.DiffUtil
import app.ralnonor.ViewDocumentUiModel
import id.ItemUiModel
import id.StoreReset
import util.HashUtils

// type selects which kind of item this callback compares
class AccountDiffCallback(@JvmField var type: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * The no-argument form sets type to 3, which takes the throwing branch in both methods unless
     * type is reassigned first.
     */
    constructor() : this(3)

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> (oldItem as AccountUiModel).name == (newItem as AccountUiModel).name
            1 -> (oldItem as ViewDocumentUiModel).legalDocumentUrl == (newItem as ViewDocumentUiModel).legalDocumentUrl
            2 -> {
                val oldModel = oldItem as ItemUiModel
                val newModel = newItem as ItemUiModel
                // An item whose id is StoreReset.RESET_ID never counts as the same item, even
                // against itself.
                oldModel.id != StoreReset.RESET_ID && oldModel.id == newModel.id
            }
            else -> {
                HashUtils.checkItem(oldItem)
                throw NullPointerException()
            }
        }
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return when (type) {
            // Uses the generated data-class equals, which compares all nine constructor
            // properties.
            0 -> (oldItem as AccountUiModel) == (newItem as AccountUiModel)
            1 -> (oldItem as ViewDocumentUiModel) == (newItem as ViewDocumentUiModel)
            2 -> {
                val oldModel = oldItem as ItemUiModel
                val newModel = newItem as ItemUiModel
                // Content matches only when both id and value are equal.
                oldModel.id == newModel.id && newModel.value == oldModel.value
            }
            else -> {
                HashUtils.checkItem(oldItem)
                throw NullPointerException()
            }
        }
    }
}
