/*
 * Applies fixed offsets only to BinderAdapter items whose list element is an instance of itemClass
 * or a subclass; other items and other adapters keep their offsets untouched.
 */
package app.ui.decoration

import adapters.BinderAdapter
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

class TypeSpacingDecoration(
    private val top: Int,
    private val bottom: Int,
    private val left: Int,
    private val right: Int,
    private val itemClass: KClass<*>,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val index = parent.getChildAdapterPosition(view)
        // Any adapter that is not a BinderAdapter is left without offsets.
        val adapter = parent.adapter as? BinderAdapter ?: return

        if (index == -1) return

        // Type match by BinderAdapter
        val currentItem = adapter.currentList[index]
        // Unhandled item.
        if (!itemClass.java.isAssignableFrom(currentItem.javaClass)) return

        outRect.top = top
        outRect.bottom = bottom
        outRect.left = left
        outRect.right = right
    }
}
