/*
 * Binds a CommonRecyclerView list: its adapter, the evse's connector cells, and a background read
 * from the connector view model's StateFlow. Setters store a variable, set its bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears the bits and touches only the views
 * whose mask is hit. The background flow is registered as observed field 0, so its emissions come
 * back through onFieldChange and mark bit 0x1 for the next pass.
 */
package app.databinding

import adapters.BinderAdapter
import android.view.View
import androidx.databinding.ViewDataBindingKtx
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.alravia.stationdetails.model.EvseViewModel
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView
import kotlinx.coroutines.flow.StateFlow

class EvseRecyclerBindingImpl(
    bindingComponent: Any?, root: View, recyclerView: CommonRecyclerView
) : EvseListBinding(
    bindingComponent,
    root,
    recyclerView
) {

    /**
     * Bits are 0x1 for a background flow emission, 0x2 adapter, 0x4 evse, 0x8 connector and 0x10
     * full invalidation; every read and write happens under the instance lock.
     */
    var mDirtyFlags: Long = 0

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings, so the next pass redraws
            // everything.
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    override fun onFieldChange(field: Int, index: Any?, id: Int): Boolean {
        when (field) {
            0 -> {
                return onChangeFilterBackgroundResource(index as StateFlow<*>?, id)
            }

            else -> {
                return false
            }
        }
    }

    override fun setVariable(id: Int, value: Any?): Boolean {
        when (id) {
            10 -> {
                this.adapter = value as BinderAdapter?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(10)
                requestRebind()
            }
            19 -> {
                this.evse = value as EvseDisplayable?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(19)
                requestRebind()
            }
            48 -> setConnector(value as EvseViewModel?)
            else -> return false
        }
        return true
    }

    override fun setConnector(connectorViewModel: EvseViewModel?) {
        this.connector = connectorViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }

        notifyPropertyChanged(48)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter running during the
            // pass marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val adapter = this.adapter
        val cells = this.evse
        val connectorViewModel = this.connector

        val adapterFlags = 0x12L and dirtyFlags
        val evseFlags = 0x14L and dirtyFlags
        val connectorsDisplayable =
            if (evseFlags != 0L && cells != null) cells.connectorsDisplayable else null
        // Example: setConnector leaves 0x8, which hits 0x19, so the background is read again; it
        // misses 0x12 and 0x14, so the adapter and cells are left alone.
        val dirtyFlagMask = dirtyFlags and 0x19L
        var safeUnboxTimesBackground = 0

        if (dirtyFlagMask != 0L) {
            val backgroundResource = connectorViewModel?.background
            // Observe the flow so later emissions trigger a rebind
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, backgroundResource)
            // safeUnbox turns a missing connector or a null flow value into 0, and
            // setBackgroundResource(0) removes the list's background.
            safeUnboxTimesBackground = safeUnbox(backgroundResource?.value)
        }

        if (dirtyFlagMask != 0L) {
            list.setBackgroundResource(safeUnboxTimesBackground)
        }

        if (adapterFlags != 0L) {
            val recyclerView = list
            // A null adapter leaves whatever adapter the list already had.
            if (adapter != null) {
                recyclerView.adapter = adapter
            }
        }

        if (evseFlags != 0L) {
            // Receives null when evse is null.
            BinderAdapter.setCells(list, connectorsDisplayable)
        }
    }

    private fun onChangeFilterBackgroundResource(backgroundResource: StateFlow<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            // 0 means every property of the observed value changed
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                true
            }
            else -> false
        }
    }


}
