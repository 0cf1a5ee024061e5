/*
 * Binds a code-entry screen to HomeSetupViewModel's codeFlow: the ChargeStatus value decides
 * whether the title, the helper text and the error state on the code input are shown, and which of
 * two animations runs. setChargeModel and s() set dirty bits, o() asks for a full rebind that also
 * loads the animation assets, and g() takes and clears the bits, then applies every view in one
 * pass.
 */
package app.databinding

import app.ui.helpers.setAnimationActive
import app.ui.helpers.setLoopingAnimation
import app.ui.helpers.setVisibleOrGone
import Y.n_2
import Y.p_2
import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.ChargeStatus
import app.ui.CodeAcceptedState
import app.ui.IdleState
import app.ui.LoadingState
import app.ui.RequestErrorState
import fi.melranex.customview.MaskedCodeEditText
import fi.melranex.customview.MelranexAnimationView
import fi.melranex.features.ixretra.HomeSetupViewModel
import kotlinx.coroutines.flow.t_2

class IxreTraBindingImpl : IxreTraBinding3 {

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Fills slots 6-8 of the 9-slot bindings array; the constructor reads slots 0-5.
         */
        init {
            sViewsWithIds.put(2131362360, 6)
            sViewsWithIds.put(2131362570, 7)
            sViewsWithIds.put(2131362569, 8)
        }
    }

    // Bit 0: code flow, bit 1: view model, bit 2: full rebind; bits 3-4 pick the helper-text branch.
    @JvmField
    var mDirtyFlags: Long = -1L

    constructor(root: View) : this(root, n_2.q(root, 9, null, sViewsWithIds))

    private constructor(root: View, bindings: Array<Any?>) : super(
        null,
        root,
        bindings[2] as TextView,
        bindings[1] as MaskedCodeEditText,
        bindings[3] as AppCompatTextView,
        bindings[5] as MelranexAnimationView,
        bindings[4] as MelranexAnimationView
    ) {
        titleText.tag = null
        codeInput.tag = null
        helperText.tag = null
        loadingAnimation.tag = null
        successAnimation.tag = null
        (bindings[0] as ScrollView).tag = null
        z(root)
        o()
    }

    /**
     * Only variable id 149 is accepted and routed to setChargeModel; any other id returns false.
     */
    override fun B(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (149 == variableId) {
            setChargeModel(variable as HomeSetupViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setChargeModel(chargeModel: HomeSetupViewModel?) {
        this.chargeModel = chargeModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        e(149)
        u()
    }

    override fun g() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val chargeModel = this.chargeModel
        var codeFlowValue: ChargeStatus? = null
        var isShowError = false
        var isLoading = false
        var isAccepted = false
        // 7 covers bits 0-2, so codeFlow is re-read on a flow change, a new model or a full
        // rebind.
        val modelFlags = dirtyFlags and 7L
        if (modelFlags != 0L) {
            val codeFlow: t_2<*>? = chargeModel?.codeFlow
            p_2.g(this, 0, codeFlow)
            if (codeFlow != null) {
                codeFlowValue = codeFlow.value as ChargeStatus?
            }
            isShowError = codeFlowValue is RequestErrorState
            isLoading = codeFlowValue is LoadingState
            isAccepted = codeFlowValue is CodeAcceptedState
            if (modelFlags != 0L) {
                // Bit 4 (16) marks an error state and bit 3 (8) any other state. These bits exist
                // only in the local copy, because mDirtyFlags was already cleared, and they only
                // steer showHelper.
                if (isShowError) {
                    dirtyFlags = dirtyFlags or 16L
                } else {
                    dirtyFlags = dirtyFlags or 8L
                }
            }
        }
        // Worked cases: IdleState sets bit 3 and gives true; LoadingState gives false;
        // RequestErrorState sets bit 4, starts at false and is forced to true just below.
        var showHelper = if ((dirtyFlags and 8L) != 0L) codeFlowValue is IdleState else false
        val bindFlags = dirtyFlags and 7L
        if (bindFlags != 0L) {
            if (isShowError) {
                showHelper = true
            }
        } else {
            showHelper = false
        }
        // loadingAnimation runs only for CodeAcceptedState and successAnimation only for
        // LoadingState. A null model or value makes all four flags false, which hides titleText
        // and helperText.
        if (bindFlags != 0L) {
            titleText.setVisibleOrGone(isShowError)
            codeInput.setError(isShowError)
            helperText.setVisibleOrGone(showHelper)
            loadingAnimation.setAnimationActive(isAccepted)
            successAnimation.setAnimationActive(isLoading)
        }
        // Bit 2 is set only by o(), so the assets load once per full rebind, and repeatCount 0 is
        // applied to loadingAnimation alone.
        if ((dirtyFlags and 4L) != 0L) {
            loadingAnimation.setLoopingAnimation("success.json")
            loadingAnimation.repeatCount = 0
            successAnimation.setLoopingAnimation("loading170.json")
        }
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
     * Bit 2 lies inside mask 7, so a full rebind also re-reads codeFlow.
     */
    override fun o() {
        synchronized(this) { mDirtyFlags = 4L }
        u()
    }

    /**
     * Only localFieldId 0 with fieldId 0 sets bit 0 and returns true; changed is set inside the
     * lock along with the flag.
     */
    override fun s(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        observable as MutableStateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }
}
