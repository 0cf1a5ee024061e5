package adapters

import androidx.recyclerview.widget.RecyclerView

/** The [BinderAdapter] that a recycler view (a CommonRecyclerView makes one) shows its cells with. */
val RecyclerView.binderAdapter: BinderAdapter
    get() = adapter as BinderAdapter
