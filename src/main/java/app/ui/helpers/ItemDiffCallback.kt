/*
 * Tells DiffUtil whether two list entries, both cast to Country, are the same item (equal hash
 * codes) and whether their contents match (equality); any other item type throws
 * ClassCastException.
 */
package app.ui.helpers

import androidx.recyclerview.widget.DiffUtil
import app.account.ui.Country

/**
 * DiffUtil.ItemCallback for Country items.
 */
object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as Country
        val new = newItem as Country
        return old == new
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as Country
        val new = newItem as Country
        return old.hashCode() == new.hashCode()
    }
}
