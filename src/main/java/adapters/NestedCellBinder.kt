/*
 * Binds cells that show their own list, giving each cell key one nested BinderAdapter that it
 * hands to the layout and to bindNested.
 */
package adapters

import androidx.databinding.ViewDataBinding
import fi.melranex.refactor.ui.binderadapter.BinderCell

internal class NestedCellBinder(
    override val viewType: Int,
    override val layoutId: Int,
    private val nestedFactory: () -> BinderAdapter,
    private val bindNested: (ViewDataBinding, BinderCell, BinderAdapter) -> Unit,
    private val inflateAction: (ViewDataBinding) -> Unit
) : CellBinder {
    /**
     * Rebinding a cell with the same key reuses the adapter made for it earlier.
     */
    private val adapters = mutableMapOf<Any?, BinderAdapter>()

    override fun onInflated(binding: ViewDataBinding) = inflateAction(binding)

    override fun bind(
        binding: ViewDataBinding,
        cell: BinderCell
    ) {
        // One nested adapter per cell key; 10 and 96 are data binding variable ids
        val adapter = adapters.getOrPut(cell.key, nestedFactory)
        binding.setVariable(10, adapter)
        // The nested adapter holds the cell weakly and sets it as variable 96 on each of its own
        // bindings.
        adapter.putWeakValue(96, cell)

        bindNested(binding, cell, adapter)
    }
}
