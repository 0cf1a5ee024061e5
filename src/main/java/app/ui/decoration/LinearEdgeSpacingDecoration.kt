/*
 * Pads a linear list at its edges. A vertical list gives every item horizontalSpacing on both
 * sides and adds verticalSpacing only above the first and below the last item. A horizontal list
 * is the mirror case, and adjacent items touch. Other layout managers get no offsets.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearEdgeSpacingDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val index = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return

        // An unbound view (-1) keeps its current offsets.
        if (index == -1) return

        val firstItem = index == 0
        val lastItem = index == adapter.itemCount - 1

        (parent.layoutManager as? LinearLayoutManager)?.let {
            // True when the orientation is vertical, even though the name suggests the opposite.
            val horizontal = it.orientation == LinearLayoutManager.VERTICAL
            if (horizontal) {
                outRect.top = if (firstItem) verticalSpacing else 0
                outRect.bottom = if (lastItem) verticalSpacing else 0
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
            } else {
                outRect.top = verticalSpacing
                outRect.bottom = verticalSpacing
                outRect.left = if (firstItem) horizontalSpacing else 0
                outRect.right = if (lastItem) horizontalSpacing else 0
            }
        }
    }
}
