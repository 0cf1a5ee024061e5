/*
 * Tells the ListAdapter's DiffUtil when two cells are the same item and whether their contents
 * changed.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import fi.melranex.refactor.ui.binderadapter.BinderCell

internal object BinderCellDiffCallback : DiffUtil.ItemCallback<BinderCell>() {
    override fun areItemsTheSame(oldItem: BinderCell, newItem: BinderCell): Boolean {
        // A cell keyed with PlaceholderKey never matches any cell, so DiffUtil treats it as
        // removed and inserted.
        return oldItem.key != PlaceholderKey
            && newItem.key != PlaceholderKey
            && oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: BinderCell, newItem: BinderCell): Boolean {
        return oldItem == newItem
    }

    /**
     * The old cell is the payload.
     */
    override fun getChangePayload(oldCell: BinderCell, newCell: BinderCell): Any? = oldCell
}
