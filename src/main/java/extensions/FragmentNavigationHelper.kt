package extensions

import androidx.recyclerview.widget.RecyclerView

/** List helpers that the screens call. */
object FragmentNavigationHelper {
    /** Gives [recyclerView] [decoration] as its only item decoration, so binding the list again adds no second one. */
    @JvmStatic
    fun setItemDecoration(recyclerView: RecyclerView, decoration: RecyclerView.ItemDecoration) {
        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
        recyclerView.addItemDecoration(decoration)
    }
}
