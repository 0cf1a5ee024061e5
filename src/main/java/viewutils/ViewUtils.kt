package viewutils

import android.view.View
import android.view.inputmethod.InputMethodManager
import adapters.BinderAdapter
import androidx.recyclerview.widget.RecyclerView

/** Hides the view (GONE) when [gone], else shows it. */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/** Focuses the field and asks for the keyboard, so it takes input at once. */
fun View.requestInputFocus() {
    if (requestFocus()) context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, 0)
}

/** Gives the list a binder adapter, which each setup that [setups] adds prepares (its cells' layouts and shared values). */
fun RecyclerView.setupCells(setups: MutableList<(Any?) -> Any?>.() -> Unit) {
    val cells = BinderAdapter()
    mutableListOf<(Any?) -> Any?>().apply(setups).forEach { it(cells) }
    adapter = cells
}
