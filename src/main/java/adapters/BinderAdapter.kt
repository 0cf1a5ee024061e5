package adapters

import seed.NameSeed
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fi.melranex.refactor.ui.binderadapter.BinderAdapter.BinderNotImplementedException
import fi.melranex.refactor.ui.binderadapter.BinderAdapter.WrongAdapterException
import fi.melranex.refactor.ui.binderadapter.BinderCell
import java.lang.ref.WeakReference
import androidx.collection.SimpleArrayMap

/**
 * Picks a layout and binder from the cell's runtime class, and each registered class gets its own
 * view type.
 */
class BinderAdapter(
    private var name: String
) : ListAdapter<BinderCell, BinderViewHolder>(BinderCellDiffCallback) {
    /**
     * Keyed by exact cell class, so a subclass without its own entry is not found.
     */
    private val binders = SimpleArrayMap<Class<out BinderCell>, CellBinder>(0)
    /**
     * Maps binding variable id to value. A collected value is bound as null.
     */
    private val weakValues = mutableMapOf<Int, WeakReference<Any>>()

    /**
     * Layout manager state kept from a detach until the next attach.
     */
    private var savedState: Parcelable? = null

    /**
     * Attaches the supplied nested view's binder to the adapter.
     *
     * @param layoutId      The view layout.
     * @param nestedAdapter Creates the adapter of the nested items.
     * @param cellClass     The class associated with the view.
     * @param binder        Binder action applied to the view holder and its nested adapter.
     * @param inflateAction Action applied to the binding once it is inflated.
     */
    fun addNestedBinder(
        layoutId: Int,
        nestedAdapter: () -> BinderAdapter,
        cellClass: Class<out BinderCell>,
        binder: (ViewDataBinding, BinderCell, BinderAdapter) -> Unit,
        inflateAction: (ViewDataBinding) -> Unit
    ) {
        // The view type is fixed at registration and is never 0.
        binders.put(cellClass, NestedCellBinder(
            viewType = binders.size() + 1, // view types start from 1
            layoutId = layoutId,
            nestedFactory = { nestedAdapter() },
            bindNested = binder,
            inflateAction = inflateAction
        ))
    }

    /**
     * Make a single value available to all data bindings.
     * Values are retained weakly so that retaining them is not a memory leak.
     */
    fun putWeakValue(bindingVariable: Int, value: Any) {
        weakValues[bindingVariable] = WeakReference(value)
    }

    override fun getItemViewType(position: Int): Int {
        return findBinder(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BinderViewHolder {
        // Find the binder registered for this view type
        val index = (0 until binders.size()).first { binders.valueAt(it).viewType == viewType }
        val binder = binders.valueAt(index)
        val inflater = LayoutInflater.from(parent.context)
        // Not attached here because RecyclerView adds the item view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, binder.layoutId, parent, false)
        // Runs once per view holder, before any bind.
        binder.onInflated(binding)
        return BinderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BinderViewHolder, position: Int) {
        bindHolder(holder, position)
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        WeakReference(recyclerView)

        val state = savedState
        // Cleared so the saved state is applied only on the first attach after a detach.
        savedState = null
        // Put the saved state behind running in queue
        recyclerView.post { recyclerView.layoutManager?.onRestoreInstanceState(state) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        // Throws if the RecyclerView has no layout manager when it is detached.
        val state = recyclerView.layoutManager!!.onSaveInstanceState()
        savedState = state
    }

    override fun onViewAttachedToWindow(holder: BinderViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Looked up on attach, because the owner is found through the view's parents.
        holder.binding.lifecycleOwner = holder.binding.root
            .findViewTreeLifecycleOwner()
    }

    override fun onBindViewHolder(
        holder: BinderViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindHolder(holder, position, payloads)
    }

    private fun bindHolder(
        holder: BinderViewHolder,
        position: Int,
        payloads: List<Any>? = null
    ) {
        // Every bind sets the cell and all weak values, so a value put later reaches a view only
        // on its next bind.
        val cell = getItem(position)
        val binder = findBinder(position)
        // 19 and the keys of weakValues are data binding variable ids
        holder.binding.setVariable(19, cell)
        for (it in weakValues) {
            holder.binding.setVariable(it.key, it.value.get())
        }

        // The payload cell is looked up, but the current cell is bound
        val modelUpdate = payloads?.find { it is BinderCell } as BinderCell?
        binder.bind(holder.binding, cell)
    }

    /**
     * Throws BinderNotImplementedException when no binder was added for the cell's exact class.
     * The adapter name appears in the message.
     */
    private fun findBinder(position: Int): CellBinder = getItem(position).javaClass.let {
        binders[it] ?: throw BinderNotImplementedException("$name: binder for cell ${it.name} not found")
    }

    companion object {
        private val nameSeed = NameSeed()

        /**
         * Attaches the supplied binder to the adapter.
         *
         * @param binderAdapter  The adapter to attach the supplied [binder] to.
         * @param layoutId   The view layout.
         * @param cellClass  The class associated with the view.
         * @param binder     Binder action applied to the view holder.
         */
        @JvmStatic
        fun addBinder(
            binderAdapter: BinderAdapter,
            layoutId: Int,
            cellClass: Class<out BinderCell>,
            binder: (ViewDataBinding, BinderCell) -> Unit
        ) {
            // The same view type scheme as addNestedBinder, with a no-op inflate step.
            binderAdapter.binders.put(cellClass, LayoutCellBinder(
                viewType = binderAdapter.binders.size() + 1, // view types start from 1
                layoutId = layoutId,
                bindAction = binder,
                inflateAction = EmptyInflateAction
            ))
        }

        @JvmStatic
        fun setCells(view: RecyclerView, list: List<BinderCell>?) {
            // A null list is ignored and leaves the current cells in place.
            list ?: return
            // If we always require the binderAdapter to be set, we can cast instead of checking
            if (view.adapter == null || view.adapter !is BinderAdapter) {
                // Thrown when the RecyclerView has no adapter or has a different adapter type.
                throw WrongAdapterException("You must use BinderAdapter to use this binding")
            }

            val adp = (view.adapter as BinderAdapter)
            submitCells(adp, list)
        }

        @JvmStatic
        fun submitCells(binderAdapter: BinderAdapter, cells: List<BinderCell>) {
            // Skips the submit when both lists are empty, so no diff runs.
            if (binderAdapter.currentList.isEmpty() && cells.isEmpty()) return
            // ListAdapter diffs against the current list before applying, and no commit callback
            // is needed.
            binderAdapter.submitList(cells, null)
        }

    }

    fun addBinder(layoutId: Int, cellClass: Class<out BinderCell>, binder: (ViewDataBinding, BinderCell) -> Unit) =
        addBinder(this, layoutId, cellClass, binder)

    @Suppress("UNCHECKED_CAST")
    fun submitCells(cells: List<*>) = submitCells(this, cells as List<BinderCell>)

    /**
     * The generated name is used only in binder lookup error messages.
     */
    constructor() : this(BinderAdapter.nameSeed.hashCode().toString())

}
