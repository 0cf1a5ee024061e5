/*
 * Binds a registration overview layout to a RegistrationOverviewViewModel through a set of
 * pending-change bits. Setters and the change callback s() OR bits into updatedProperties. g()
 * takes and clears those bits, reads marketingConsent, uiState and termsAccepted from the view
 * model, and writes only the views whose bits are set. Checkbox taps go the other way, through the
 * two CheckedFlowUpdater instances installed on a full rebind. The slot numbers 0, 1 and 2 that
 * g() passes to Y.p_2.g must stay in step with the cases in s(), which map them back to bits 1, 2
 * and 4.
 */
package app.databinding

import app.ui.helpers.setOnClickCallback as setOnClick
import helpers.OnCheckChangedListener
import app.ui.helpers.setVisibleOrGone
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.registration.ui.RegistrationOverviewUi
import fi.melranex.customview.MelranexAnimationView
import fi.melranex.refactor.registration.overview.RegistrationOverviewViewModel
import fi.melranex.refactor.registration.overview.MelranexCheckbox

/**
 * Each view is cast from a fixed bindings index. Any change to these indices must be kept in step
 * with sViewsWithIds, the count 44 in the secondary constructor and index 0, which init uses for
 * the root.
 */
class OverviewBinding private constructor(view: View, bindings: Array<Any?>) : OverviewBindingBase(
    null, view, bindings[28] as Button?, bindings[27] as MelranexCheckbox?, bindings[26] as MelranexCheckbox?,
    bindings[8] as View?, bindings[15] as View?, bindings[25] as View?, bindings[12] as View?,
    bindings[42] as Group?, bindings[24] as Group?, bindings[21] as MelranexAnimationView?,
    bindings[2] as TextView?, bindings[1] as TextView?, bindings[20] as TextView?, bindings[3] as TextView?,
    bindings[18] as TextView?, bindings[17] as TextView?, bindings[7] as TextView?, bindings[6] as TextView?,
    bindings[5] as TextView?, bindings[14] as TextView?, bindings[13] as TextView?, bindings[16] as TextView?,
    bindings[4] as TextView?, bindings[23] as TextView?, bindings[36] as TextView?, bindings[11] as TextView?,
    bindings[10] as TextView?, bindings[9] as TextView?, bindings[22] as TextView?, bindings[19] as TextView?
) {

    /**
     * Click listeners are created on the first g() pass that has a view model and are then kept.
     * Later passes only point their listener field at the current view model.
     */
    var label1ClickListener: OverviewActionListener? = null
    var label3ClickListener: OverviewActionListener? = null
    var label2ClickListener: OverviewActionListener? = null
    var buttonClickListener: OverviewActionListener? = null
    var label12ClickListener: OverviewActionListener? = null
    /**
     * Index 0 serves firstCheckbox and marketingConsent, and index 1 serves secondCheckbox and
     * termsAccepted. Both are attached to the checkboxes only when bit 16 is set in g().
     */
    val flowUpdaterCallback0 = CheckedFlowUpdater(this, 0)
    val flowUpdaterCallback1 = CheckedFlowUpdater(this, 1)

    // Dirty bits: 1 marketing consent, 2 UI state, 4 terms accepted, 8 view model, 16 full rebind
    var updatedProperties: Long = -1L

    /**
     * 44 is one more than the highest bindings index, 43, that is used by sViewsWithIds and by the
     * casts above.
     */
    constructor(view: View) : this(view, Y.n_2.q(view, 44, null, sViewsWithIds))

    /**
     * Tags are cleared on every bound view before z(view). o() runs last and replaces the initial
     * -1 with bit 16 alone. Because every mask g() tests includes 16, the first pass still writes
     * every view.
     */
    init {
        button.tag = null
        firstCheckbox.tag = null
        secondCheckbox.tag = null
        firstContainer.tag = null
        secondContainer.tag = null
        thirdContainer.tag = null
        fourthContainer.tag = null
        topUpGroup.tag = null
        animationView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        title1.tag = null
        subtitle1.tag = null
        label1.tag = null
        label2.tag = null
        label3.tag = null
        label4.tag = null
        label5.tag = null
        label6.tag = null
        label7.tag = null
        label8.tag = null
        label9.tag = null
        label10.tag = null
        label11.tag = null
        label12.tag = null
        label14.tag = null
        label15.tag = null
        label16.tag = null
        label17.tag = null
        label18.tag = null
        z(view)
        o()
    }

    /**
     * Only variable id 146 is accepted, and it is routed to setViewModel. Any other id returns
     * false and changes nothing.
     */
    override fun B(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (146 == variableId) {
            setViewModel(value as RegistrationOverviewViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 8 is in every mask g() checks except the bare 16. A new view model therefore refreshes
     * the click listeners, all three flows and the view state, but it does not reinstall the
     * checkbox callbacks.
     */
    override fun setViewModel(newViewModel: RegistrationOverviewViewModel?) {
        viewModel = newViewModel
        synchronized(this) {
            updatedProperties = updatedProperties or 8L
        }
        e(146)
        u()
    }

    /**
     * Bits are read and zeroed in one locked step. A change that lands while views are being
     * written sets its bit again, so it is handled on the next pass instead of being lost.
     */
    override fun g() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = updatedProperties
            updatedProperties = 0L
        }
        val viewModel = this.viewModel
        var termsAccepted: Boolean? = null
        var label1Listener: OverviewActionListener? = null
        var label3Listener: OverviewActionListener? = null
        var label2Listener: OverviewActionListener? = null
        var buttonListener: OverviewActionListener? = null
        var label12Listener: OverviewActionListener? = null
        var marketingConsent: Boolean? = null
        var voucherTextVisible = false
        var minimumMonthlyVisible = false
        var initialFeeVisible = false
        var topUpVisible = false
        var showVoucher = false
        var voucherVisible = false
        var imprintEnable = false
        var buttonText: String? = null
        var cardPayment = false
        var voucherAmount: String? = null
        var topUpSubtitle: String? = null
        var termsChecked = false
        var topUpFee: String? = null
        var planName: String? = null
        var email: String? = null
        var initialFee: String? = null
        var fullName: String? = null
        var minimumMonthly: String? = null
        // 0x1f is the union of all five bits, and every later mask is a subset of it. When it is
        // clear, nothing is read or written.
        if ((dirtyFlags and 0x1fL) != 0L) {
            // 0x18 means view model or full rebind. With a null view model, the listener locals
            // stay null and the click targets get null further down, while the cached listeners
            // keep their previous view model.
            if ((dirtyFlags and 0x18L) != 0L && viewModel != null) {
                label1Listener = label1ClickListener ?: OverviewActionListener(4).also { label1ClickListener = it }
                label1Listener.listener = viewModel
                label3Listener = label3ClickListener ?: OverviewActionListener(0).also { label3ClickListener = it }
                label3Listener.listener = viewModel
                label2Listener = label2ClickListener ?: OverviewActionListener(1).also { label2ClickListener = it }
                label2Listener.listener = viewModel
                buttonListener = buttonClickListener ?: OverviewActionListener(2).also { buttonClickListener = it }
                buttonListener.listener = viewModel
                label12Listener = label12ClickListener ?: OverviewActionListener(3).also { label12ClickListener = it }
                label12Listener.listener = viewModel
            }
            // Slot 0 is handed to Y.p_2.g even when the flow is null. s() maps that slot back to
            // bit 1, so a later marketing change re-enters this branch.
            if ((dirtyFlags and 0x19L) != 0L) {
                val marketingConsentFlow = viewModel?.marketingConsent
                Y.p_2.g(this, 0, marketingConsentFlow)
                if (marketingConsentFlow != null) {
                    marketingConsent = (marketingConsentFlow as kotlinx.coroutines.flow.t_2).value as Boolean?
                }
            }
            // voucherVisible needs a non-empty voucherAmount, while voucherTextVisible needs a
            // non-blank one. For example, an amount of " " with showVoucher true shows topUpGroup
            // but hides animationView. With a null uiState, every flag stays false and every text
            // stays null.
            if ((dirtyFlags and 0x1aL) != 0L) {
                val uiStateFlow = viewModel?.uiState
                Y.p_2.g(this, 1, uiStateFlow)
                val uiState = if (uiStateFlow != null) uiStateFlow.value as RegistrationOverviewUi? else null
                if (uiState != null) {
                    voucherVisible = uiState.showVoucher && uiState.voucherAmount.length > 0
                    topUpSubtitle = uiState.topUpSubtitle
                    topUpFee = uiState.topUpFee
                    imprintEnable = uiState.imprintEnable
                    cardPayment = uiState.isCardPayment
                    voucherTextVisible = uiState.showVoucher && !uiState.voucherAmount.isBlank()
                    // For example, a non-blank minimumMonthly with hideMinimumMonthly true still
                    // hides the minimum monthly row.
                    minimumMonthlyVisible = !uiState.minimumMonthly.isBlank() && !uiState.hideMinimumMonthly
                    fullName = uiState.fullName
                    initialFeeVisible = !uiState.initialFee.isBlank()
                    topUpVisible = !uiState.topUpSubtitle.isBlank()
                    showVoucher = uiState.showVoucher
                    minimumMonthly = uiState.minimumMonthly
                    planName = uiState.planName
                    email = uiState.email
                    initialFee = uiState.initialFee
                    voucherAmount = uiState.voucherAmount
                }
            }
            // 0x1c means terms accepted, view model or full rebind. termsChecked picks the button
            // text resource here, and further down it also decides whether the button is enabled.
            val termsDirty = dirtyFlags and 0x1cL
            if (termsDirty != 0L) {
                val termsAcceptedFlow = viewModel?.termsAccepted
                Y.p_2.g(this, 2, termsAcceptedFlow)
                if (termsAcceptedFlow != null) {
                    termsAccepted = (termsAcceptedFlow as kotlinx.coroutines.flow.t_2).value as Boolean?
                }
                termsChecked = Y.n_2.w(termsAccepted)
                if (termsDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (termsChecked) 64L else 32L)
                }
                buttonText = if (termsChecked) {
                    button.resources.getString(2132018455)
                } else {
                    button.resources.getString(2132018414)
                }
            }
        }
        // secondCheckbox is set only when the flow held a non-null value. A null view model or a
        // null flow leaves its current state in place, while the button still takes termsChecked
        // and buttonText.
        if ((dirtyFlags and 0x1cL) != 0L) {
            button.isEnabled = termsChecked
            Vb.J_2.r(button, buttonText)
            if (termsAccepted != null) {
                MelranexCheckbox.applyChecked(secondCheckbox, termsAccepted)
            }
        }
        // These are the locals from the 0x18 branch, which are null when there is no view model.
        if ((0x18L and dirtyFlags) != 0L) {
            button.setOnClick(buttonListener)
            label1.setOnClick(label1Listener)
            label2.setOnClick(label2Listener)
            label3.setOnClick(label3Listener)
            label12.setOnClick(label12Listener)
        }
        // As with the terms checkbox, a null marketing value leaves firstCheckbox unchanged.
        if ((0x19L and dirtyFlags) != 0L) {
            if (marketingConsent != null) {
                MelranexCheckbox.applyChecked(firstCheckbox, marketingConsent)
            }
        }
        // Only a full rebind installs the check-change callbacks, so later view model changes do
        // not replace them. Each tap calls the updater, which reads binding.viewModel at that
        // moment.
        if ((0x10L and dirtyFlags) != 0L) {
            val marketingConsentListener: Y.e_2? = flowUpdaterCallback0
            if (marketingConsentListener != null) {
                firstCheckbox.onCheckChanged = OnCheckChangedListener { marketingConsentListener.a() }
            }
            val termsAcceptedListener: Y.e_2? = flowUpdaterCallback1
            if (termsAcceptedListener != null) {
                secondCheckbox.onCheckChanged = OnCheckChangedListener { termsAcceptedListener.a() }
            }
        }
        // initialFeeVisible drives firstContainer and labels 5 to 7. minimumMonthlyVisible drives
        // secondContainer and labels 8 and 9. showVoucher drives thirdContainer and labels 1 and
        // 18. topUpVisible drives fourthContainer and labels 14 to 16. imprintEnable drives labels
        // 3 and 4.
        if ((dirtyFlags and 0x1aL) != 0L) {
            firstContainer.setVisibleOrGone(initialFeeVisible)
            secondContainer.setVisibleOrGone(minimumMonthlyVisible)
            thirdContainer.setVisibleOrGone(showVoucher)
            fourthContainer.setVisibleOrGone(topUpVisible)
            topUpGroup.setVisibleOrGone(voucherVisible)
            animationView.setVisibleOrGone(voucherTextVisible)
            Vb.J_2.r(title1, email)
            Vb.J_2.r(subtitle1, fullName)
            label1.setVisibleOrGone(showVoucher)
            label3.setVisibleOrGone(imprintEnable)
            label4.setVisibleOrGone(imprintEnable)
            Vb.J_2.r(label5, initialFee)
            label5.setVisibleOrGone(initialFeeVisible)
            label6.setVisibleOrGone(initialFeeVisible)
            label7.setVisibleOrGone(initialFeeVisible)
            Vb.J_2.r(label8, minimumMonthly)
            label8.setVisibleOrGone(minimumMonthlyVisible)
            label9.setVisibleOrGone(minimumMonthlyVisible)
            Vb.J_2.r(label10, planName)
            label11.setVisibleOrGone(cardPayment)
            Vb.J_2.r(label14, topUpSubtitle)
            label14.setVisibleOrGone(topUpVisible)
            Vb.J_2.r(label15, topUpFee)
            label15.setVisibleOrGone(topUpVisible)
            label16.setVisibleOrGone(topUpVisible)
            Vb.J_2.r(label17, voucherAmount)
            label18.setVisibleOrGone(showVoucher)
        }
    }

    /**
     * True while any bit is pending, including the initial -1.
     */
    override fun m(): Boolean {
        synchronized(this) {
            if (updatedProperties == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * The value is assigned rather than ORed, so bits pending before the call are dropped. 16
     * alone still passes every mask in g().
     */
    override fun o() {
        synchronized(this) {
            updatedProperties = 16L
        }
        u()
    }

    /**
     * localFieldId is the slot number given to Y.p_2.g in g(): slot 0 marks bit 1, slot 1 marks
     * bit 2 and slot 2 marks bit 4. Only fieldId 0 marks a change. Any other fieldId, or an
     * unknown slot, returns false.
     */
    override fun s(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                value as Yb.u_2<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        updatedProperties = updatedProperties or 1L
                        changed = true
                    }
                }
            }
            1 -> {
                value as Yb.E_2<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        updatedProperties = updatedProperties or 2L
                        changed = true
                    }
                }
            }
            2 -> {
                value as Yb.u_2<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        updatedProperties = updatedProperties or 4L
                        changed = true
                    }
                }
            }
            else -> return false
        }
        return changed
    }

    /**
     * Maps 15 view ids to bindings indices 29 to 43. The casts of indices 36 and 42 in the
     * constructor rely on these entries.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131363856, 29)
            sViewsWithIds.put(2131362611, 30)
            sViewsWithIds.put(2131362440, 31)
            sViewsWithIds.put(2131363931, 32)
            sViewsWithIds.put(2131363885, 33)
            sViewsWithIds.put(2131363886, 34)
            sViewsWithIds.put(2131363876, 35)
            sViewsWithIds.put(2131363875, 36)
            sViewsWithIds.put(2131362613, 37)
            sViewsWithIds.put(2131362442, 38)
            sViewsWithIds.put(2131363797, 39)
            sViewsWithIds.put(2131363796, 40)
            sViewsWithIds.put(2131363795, 41)
            sViewsWithIds.put(2131362609, 42)
            sViewsWithIds.put(2131362443, 43)
        }
    }
}
