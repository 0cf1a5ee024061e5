/*
 * Binds a plain cell layout: the adapter inflates layoutId for viewType, runs inflateAction once
 * per new binding, then runs bindAction on each bind.
 */
package adapters

import androidx.databinding.ViewDataBinding
import fi.melranex.refactor.ui.binderadapter.BinderCell

internal class LayoutCellBinder(
    override val viewType: Int,
    override val layoutId: Int,
    private val bindAction: (ViewDataBinding, BinderCell) -> Unit,
    private val inflateAction: (ViewDataBinding) -> Unit
) : CellBinder {
    override fun onInflated(binding: ViewDataBinding) = inflateAction(binding)

    override fun bind(
        binding: ViewDataBinding,
        cell: BinderCell
    ) = bindAction(binding, cell)
}
