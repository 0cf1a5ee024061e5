package recycler

import androidx.recyclerview.widget.RecyclerView

/** Adds each decoration to the recycler view, in the order given. */
fun RecyclerView.setupDecorations(vararg decorations: RecyclerView.ItemDecoration) {
    decorations.forEach(::addItemDecoration)
}
