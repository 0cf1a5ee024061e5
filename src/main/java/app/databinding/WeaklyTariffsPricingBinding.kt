/*
 * Binds one day's tariff cell to a WeaklyTariffsPricingView. It feeds the view the cell, a login
 * click listener, whether times are visible and whether the day has only one tariff. Bits in
 * mDirtyFlags are 1 for timeVisible, 2 for the derived only-tariff flow, 4 for a new cell, 8 for a
 * new view model and 16 for a full invalidation. The 0x1f mask covers all five bits, so any change
 * recomputes everything. The pricing view is updated only when all four values are non-null.
 */
package app.databinding

import android.view.View
import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel
import fi.melranex.features.tariffs.weakly.view.WeaklyTariffsPricingView
import flows.DayTariffsFlow
import java.time.DayOfWeek
import mappers.MappedFlow

class WeaklyTariffsPricingBinding private constructor(root: View, bindings: Array<Any?>) : AnimationBaseBinding(2, root, null) {
    /**
     * Cached across rebinds; created once with argument 1 and given the current view model each
     * pass.
     */
    @JvmField
    var loginListener: TariffLoginListener? = null

    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val pricingView: WeaklyTariffsPricingView

    /**
     * One slot, index 0, holds the pricing view; there are no includes and no id map.
     */
    constructor(root: View) : this(root, Y.n_2.q(root, 1, null, null))

    init {
        pricingView = bindings[0] as WeaklyTariffsPricingView
        pricingView.tag = null
        z(root)
        o()
    }

    /**
     * 19 stores the cell and sets bit 4, and 146 stores the view model and sets bit 8; other ids
     * return false.
     */
    override fun B(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            19 -> {
                mTariffsCell = value as TariffsCell?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                e(19)
                u()
            }
            146 -> {
                mViewModel = value as WeaklyTariffsViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                }
                e(146)
                u()
            }
            else -> return false
        }
        return true
    }

    override fun m(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces pending bits with 16; the 0x1f mask includes it, so the next pass rebinds fully.
     */
    override fun o() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        u()
    }

    override fun s(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        // Local field 0 is timeVisible and 1 the derived only-tariff flow, matching the ids g()
        // passes; other fieldIds are declined.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelTimeVisible(obj as Yb.E_2<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelOnlyTariff(obj as Yb.E_2<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelTimeVisible(viewModelTimeVisible: Yb.E_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOnlyTariff(viewModelOnlyTariff: Yb.E_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    override fun g() {
        var mDirtyFlagsLocal: Long
        synchronized(this) {
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0L
        }
        val mTariffsCell = mTariffsCell as TariffsCell?
        val mVm = mViewModel as WeaklyTariffsViewModel?
        val dirtyFlags = mDirtyFlagsLocal and 0x1fL
        var onlyTariffGetValue: Boolean? = null
        var timeVisibleGetValue: Boolean? = null
        var mLoginListener: TariffLoginListener? = null
        if (dirtyFlags != 0L) {
            val day: DayOfWeek? = mTariffsCell?.dayOfWeek
            var viewModelTimeVisible: Yb.E_2<*>? = null
            if (mVm != null) {
                viewModelTimeVisible = mVm.timeVisible
                var listener = this.loginListener
                if (listener == null) {
                    listener = TariffLoginListener(1)
                    this.loginListener = listener
                }
                listener.viewModel = mVm
                mLoginListener = listener
            }
            Y.p_2.g(this, 0, viewModelTimeVisible)
            var viewModelOnlyTariff: Yb.E_2<*>? = null
            // A new DayTariffsFlow and two state flows are built on each recompute with a view
            // model, so local field 1 gets a fresh object every pass.
            if (mVm != null) {
                // Only one tariff for the cell's day: tariffs of that day mapped into a boolean state
                val dayTariffs = DayTariffsFlow(16, mVm.tariffs, day)
                val tariffsStarted = mVm.sharingStarted()
                val tariffsForDay = mVm.toStateFlow(emptyList(), mVm.flowScope(), dayTariffs, tariffsStarted)
                val onlyTariffFlow = MappedFlow(tariffsForDay, 12)
                val onlyTariffStarted = mVm.sharingStarted()
                viewModelOnlyTariff = mVm.toStateFlow(false, mVm.flowScope(), onlyTariffFlow, onlyTariffStarted)
            }
            Y.p_2.g(this, 1, viewModelOnlyTariff)
            timeVisibleGetValue = viewModelTimeVisible?.value as Boolean?
            if (viewModelOnlyTariff != null) {
                onlyTariffGetValue = viewModelOnlyTariff.value as Boolean?
            }
        }
        if (dirtyFlags != 0L) {
            val pricingView = this.pricingView
            // All four values must be present. With a null cell or view model, or a null value
            // from either flow, none of the setters runs and the view keeps its previous content.
            // Example: a cell set with a null view model gives a null listener, so setCell is
            // skipped too.
            if (mTariffsCell != null && onlyTariffGetValue != null && mLoginListener != null && timeVisibleGetValue != null) {
                pricingView.setCell(mTariffsCell)
                pricingView.setOnlyTariff(onlyTariffGetValue)
                pricingView.setOnLoginClicked(mLoginListener)
                pricingView.setTimeVisible(timeVisibleGetValue)
            }
        }
    }
}
