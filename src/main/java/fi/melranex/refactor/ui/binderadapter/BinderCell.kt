package fi.melranex.refactor.ui.binderadapter

import android.os.Parcelable

/**
 * [BinderCell]s are data objects that represent the model for a single list item.
 *
 * The only thing that MUST be implemented is [key], which must remain the same for the same list item.
 */
interface BinderCell : Parcelable {
    /**
     * Identifies the item. It must be unique for each item and constant through the life of the item.
     */
    val key: Any
}
