/*
 * Sets item offsets for a RecyclerView. In a linear layout, which includes GridLayoutManager as a
 * subclass, neighbours are split by half the spacing along the scroll axis. The first and last
 * items get their own edge gaps, and nothing is added across the axis. Any other layout manager
 * gets half the spacing on all four sides.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    spacing: Int,
    private val firstEdgeSpacing: Int,
    private val lastEdgeSpacing: Int,
) : RecyclerView.ItemDecoration() {
    /**
     * Truncated: spacing 9 gives 4, so two neighbours together are 8 apart.
     */
    private val halfSpacing = (spacing / 2f).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val index = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return

        // A view with no adapter position (-1) keeps its offsets unchanged.
        if (index == -1) return

        val firstItem = index == 0
        // A single item is both first and last, so it gets both edge gaps.
        val lastItem = index == adapter.itemCount - 1

        (parent.layoutManager as? LinearLayoutManager)?.let {
            // True for a vertical list despite its name, so top and bottom carry the spacing.
            val horizontal = it.orientation == LinearLayoutManager.VERTICAL
            if (horizontal) {
                outRect.top = if (firstItem) firstEdgeSpacing else halfSpacing
                outRect.bottom = if (lastItem) lastEdgeSpacing else halfSpacing
                outRect.left = 0
                outRect.right = 0
            } else {
                outRect.top = 0
                outRect.bottom = 0
                outRect.left = if (firstItem) firstEdgeSpacing else halfSpacing
                outRect.right = if (lastItem) lastEdgeSpacing else halfSpacing
            }
        } ?: run {
            outRect.top = halfSpacing
            outRect.bottom = halfSpacing
            outRect.left = halfSpacing
            outRect.right = halfSpacing
        }
    }
}
