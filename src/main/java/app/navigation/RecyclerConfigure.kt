package app.navigation

import adapters.binderAdapter
import androidx.recyclerview.widget.RecyclerView

/** Hands the list's binder adapter to [configurator], which registers its cell binders (and cells). */
fun RecyclerView.configure(configurator: (Any) -> Any?) {
    configurator(binderAdapter)
}
