/*
 * A RecyclerView that always starts with a BinderAdapter. When it is built from XML without a
 * layout manager, it installs a CommonLinearLayoutManager configured from styled attributes.
 * Swapping one BinderAdapter for another carries the current cell list over, so the shown content
 * survives the swap.
 */
package fi.melranex.refactor.ui.widget.common

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import adapters.BinderAdapter
import app.ui.args.AttrIds
import fi.melranex.refactor.ui.widget.recycler.layout.CommonLinearLayoutManager

class CommonRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : RecyclerView(context, attributeSet, 0) {

    init {
        if (attributeSet != null) {
            val array = context.obtainStyledAttributes(attributeSet, AttrIds.androidStyleAttrs, 0, 0)
            try {
                val nested = array.getBoolean(1, true)
                isNestedScrollingEnabled = nested
                // A layout manager that the superclass constructor already created from XML is
                // kept; only a missing one is replaced, with orientation defaulting to VERTICAL.
                if (layoutManager == null) {
                    layoutManager = CommonLinearLayoutManager(context,
                        array.getInt(0, VERTICAL),
                        array.getBoolean(2, false),
                        nested)
                }
            } finally {
                array.recycle()
            }
        }
        clipToPadding = false
        // This goes through the setAdapter override below; there is no previous adapter yet, so
        // nothing is copied.
        adapter = BinderAdapter()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        val currentAdapter = super.getAdapter()
        when (adapter) {
            currentAdapter -> return
            else -> {
                super.setAdapter(adapter)
                // The cell list is copied only between two BinderAdapters; any other pairing
                // leaves the new adapter's contents as they are.
                if (currentAdapter is BinderAdapter && adapter is BinderAdapter) {
                    val currentList = currentAdapter.currentList
                    BinderAdapter.submitCells(adapter, currentList)
                }
            }
        }
    }
}
