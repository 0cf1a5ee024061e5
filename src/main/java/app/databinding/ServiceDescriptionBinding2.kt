/*
 * Binds the registration service-description screen to its view model. isContainerScrolled enables
 * the action button, state shows or hides the button and scroll view, and isRefreshing drives the
 * swipe-refresh spinner. Two RefreshListener objects are created once, cached in fields and given
 * the current view model on each rebind; one becomes the button's click callback and the other is
 * wrapped for the refresh layout. Bits in mDirtyFlags are 1 for the included toolbar, 2, 4 and 8
 * for the three observables, 16 for a new view model and 32 for a full invalidation. g() rebinds
 * each observable when its own bit, 16 or 32 is set.
 */
package app.databinding

import app.ui.helpers.setOnClickCallback
import app.ui.helpers.setVisibleOrGone
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import fi.melranex.R
import fi.melranex.refactor.registration.servicedescription.RegistrationServiceDescriptionViewModel
import listeners.ListenerLambda

class ServiceDescriptionBinding2 private constructor(root: View, bindings: Array<Any?>) : ServiceDescriptionBinding(
    null,
    root,
    bindings[3] as Button?,
    bindings[4] as BaseBinding?,
    bindings[0] as SwipeRefreshLayout?,
    bindings[2] as NestedScrollView?,
    bindings[8] as TextView?,
    bindings[13] as TextView?,
    bindings[9] as TextView?,
    bindings[11] as TextView?,
    bindings[10] as TextView?,
    bindings[6] as TextView?
) {
    /**
     * Cached across rebinds; built with argument 1 and used as the action button's click callback.
     */
    @JvmField
    var mRegistrationManagerEditor: RefreshListener? = null

    /**
     * Cached across rebinds; built with argument 0 and wrapped for the refresh layout.
     */
    @JvmField
    var mServiceDescriptionCallback: RefreshListener? = null

    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Fourteen slots, indices 0 to 13: slot 4 holds the included BaseBinding and slots 5 to 13 are
     * the ones VIEW_ID_MAP names.
     */
    constructor(root: View) : this(root, Y.n_2.q(root, 14, INCLUDES, VIEW_ID_MAP))

    init {
        actionButton.tag = null
        setContainedBinding(toolbar)
        refreshLayout.tag = null
        (bindings[1] as LinearLayout).tag = null
        scrollView.tag = null
        z(root)
        o()
    }

    /**
     * Sets bit 16, which all four masks in g() include; 146 is the variable id B() routes here.
     */
    override fun setServiceDescription(serviceDescription: RegistrationServiceDescriptionViewModel?) {
        this.serviceDescription = serviceDescription
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        e(146)
        u()
    }

    override fun m(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbar.m()) {
            return true
        }
        return false
    }

    /**
     * Replaces pending bits with 32, which falls in every mask of g(), and invalidates the toolbar
     * too.
     */
    override fun o() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        toolbar.o()
        u()
    }

    override fun s(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        // Local field ids 1 to 3 are the ids g() passes with isContainerScrolled, state and
        // isRefreshing, and 0 is the toolbar; each handler declines any fieldId other than 0.
        when (localFieldId) {
            0 -> {
                return onChangeBase(obj as BaseBinding?, fieldId)
            }
            1 -> {
                return onChangeServiceDescriptionIsContainerScrolled(obj as Yb.u_2<*>?, fieldId)
            }
            2 -> {
                return onChangeServiceDescriptionState(obj as Yb.E_2<*>?, fieldId)
            }
            3 -> {
                return onChangeServiceDescriptionIsRefreshing(obj as Yb.u_2<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeBase(base: BaseBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 lies outside every mask in g(); it only makes m() report pending work.
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeServiceDescriptionIsContainerScrolled(serviceDescriptionIsContainerScrolled: Yb.u_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeServiceDescriptionState(serviceDescriptionState: Yb.E_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeServiceDescriptionIsRefreshing(serviceDescriptionIsRefreshing: Yb.u_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    override fun B(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            146 -> {
                setServiceDescription(value as RegistrationServiceDescriptionViewModel?)
                return true
            }
        }
        return false
    }

    override fun g() {
        var mDirtyFlagsLocal: Long
        // A change that lands during this pass sets bits for the next one instead of being cleared
        // here.
        synchronized(this) {
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0L
        }
        val serviceDescription = this.serviceDescription
        var buttonEnabled = false
        var refreshing: Boolean? = null
        var clickListener: RefreshListener? = null
        var refreshListener: RefreshListener? = null
        var stateValue: Boolean? = null
        // 0x3e is every bit except 1, so a toolbar-only change skips all reading here.
        if ((0x3eL and mDirtyFlagsLocal) != 0L) {
            // 0x30 is bits 16 and 32. With a null view model neither listener is produced: the
            // button gets a null click callback and the refresh layout keeps whatever listener it
            // had.
            if ((mDirtyFlagsLocal and 0x30L) != 0L && serviceDescription != null) {
                var listener = mRegistrationManagerEditor
                if (listener == null) {
                    listener = RefreshListener(1)
                    mRegistrationManagerEditor = listener
                }
                listener.serviceDescription = serviceDescription
                clickListener = listener
                var callback = mServiceDescriptionCallback
                if (callback == null) {
                    callback = RefreshListener(0)
                    mServiceDescriptionCallback = callback
                }
                callback.serviceDescription = serviceDescription
                refreshListener = callback
            }
            // 0x32 adds bit 2. Example: an isContainerScrolled change gives 2, and 2 and 0x32 is
            // 2, so only this block and the isEnabled update run.
            if ((mDirtyFlagsLocal and 0x32L) != 0L) {
                val isContainerScrolled = serviceDescription?.isContainerScrolled
                Y.p_2.g(this, 1, isContainerScrolled)
                buttonEnabled = Y.n_2.w(if (isContainerScrolled != null) isContainerScrolled.value as Boolean? else null)
            }
            if ((mDirtyFlagsLocal and 0x34L) != 0L) {
                val state = serviceDescription?.state
                Y.p_2.g(this, 2, state)
                stateValue = state?.value as Boolean?
            }
            if ((mDirtyFlagsLocal and 0x38L) != 0L) {
                val isRefreshing = serviceDescription?.isRefreshing
                Y.p_2.g(this, 3, isRefreshing)
                // A null observable leaves refreshing null, so the spinner is left as it is below.
                if (isRefreshing != null) {
                    refreshing = isRefreshing.value as Boolean?
                }
            }
        }
        if ((mDirtyFlagsLocal and 0x32L) != 0L) {
            actionButton.isEnabled = buttonEnabled
        }
        if ((0x30L and mDirtyFlagsLocal) != 0L) {
            actionButton.setOnClickCallback(clickListener)
            val refreshLayout = this.refreshLayout
            if (refreshListener != null) {
                refreshLayout.setOnRefreshListener(ListenerLambda(refreshListener, 22))
            }
        }
        if ((0x34L and mDirtyFlagsLocal) != 0L) {
            actionButton.setVisibleOrGone(stateValue)
            scrollView.setVisibleOrGone(stateValue)
        }
        if ((mDirtyFlagsLocal and 0x38L) != 0L) {
            val refreshLayout = this.refreshLayout
            if (refreshing != null) {
                refreshLayout.isRefreshing = refreshing
            }
        }
        toolbar.h()
    }

    override fun y(lifecycleOwner: androidx.lifecycle.y_2?) {
        super.y(lifecycleOwner)
        toolbar.y(lifecycleOwner)
    }

    companion object {
        @JvmField
        val INCLUDES: a1.t_2 = a1.t_2(14)

        @JvmField
        val VIEW_ID_MAP: SparseIntArray

        init {
            INCLUDES.N(1, intArrayOf(4), intArrayOf(2131558644), arrayOf("loading_service_description"))
            VIEW_ID_MAP = SparseIntArray()
            VIEW_ID_MAP.put(2131362107, 5)
            VIEW_ID_MAP.put(R.id.container, 6)
            VIEW_ID_MAP.put(R.id.deadEnd, 7)
            VIEW_ID_MAP.put(R.id.distanceHeader, 8)
            VIEW_ID_MAP.put(R.id.distanceText, 9)
            VIEW_ID_MAP.put(R.id.infoText, 10)
            VIEW_ID_MAP.put(R.id.nearbyHeader, 11)
            VIEW_ID_MAP.put(R.id.nearbyText, 12)
            VIEW_ID_MAP.put(R.id.priceHeader, 13)
        }
    }
}
