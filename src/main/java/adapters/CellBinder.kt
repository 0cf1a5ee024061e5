package adapters

import androidx.databinding.ViewDataBinding
import fi.melranex.refactor.ui.binderadapter.BinderCell

/** Inflates and binds the views of one cell class in a [BinderAdapter]. */
internal interface CellBinder {
    val viewType: Int
    val layoutId: Int

    fun onInflated(binding: ViewDataBinding)

    fun bind(binding: ViewDataBinding, cell: BinderCell)
}
