/*
 * A LinearLayoutManager whose scrolling can be turned off: when scrollable is false neither axis
 * scrolls, and otherwise the base class decides each axis.
 */
package fi.melranex.refactor.ui.widget.recycler.layout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CommonLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val scrollable: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun canScrollHorizontally(): Boolean = scrollable && super.canScrollHorizontally()

    override fun canScrollVertically(): Boolean = scrollable && super.canScrollVertically()
}
