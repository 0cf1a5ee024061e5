/*
 * Binds a ProfileAccountHistoryViewModel, whose state is exposed as StateFlows, to a 55-slot view
 * array built by BindingUtil.mapBindings. Some slots are handed to the ProfileBinding2 superclass,
 * some are kept in fields here, and the rest are only cast. Each observed flow and each included
 * binding owns one bit of mDirtyFlags, set by onFieldChange, setViewModel or invalidateAll.
 * executeBindings snapshots and clears those bits, reads only the flows whose bits are set, writes
 * the results into views and then runs the six contained bindings. Clicks come back through
 * onClick with a listener id that picks a chart mode, moves the selection or toggles hasOdometer
 * before the view model refreshes its chart.
 */
package app.databinding

import app.ui.helpers.setVisibleOrGone
import app.ui.helpers.setVisibleOrGone as setVisibleOrGoneNullable
import app.ui.helpers.setVisibleOrInvisible
import app.ui.helpers.setVisibleWithAnimation
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.appbar.AppBarLayout
import fi.melranex.R
import fi.melranex.customview.PercentageView
import fi.melranex.features.profile.fragment.ProfileAccountHistoryFragment
import fi.melranex.features.profile.fragment.`ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$ChartMode` as ChartMode
import fi.melranex.features.profile.fragment.ProfileAccountHistoryViewModel
import Bindings.BindingUtil
import app.binding.StateFlowBinding
import kotlinx.coroutines.flow.StateFlow
import app.includes.IncludedViewsMap
import callback.ClickCallback as BindingComponent
import callback.ClickListener
import app.text.TextBindingAdapters

/**
 * The primary constructor takes the slot array filled by mapBindings. Slot 0 is the
 * CoordinatorLayout root, and the typed slots passed to ProfileBinding2, among them the LineChart
 * in slot 44 and the RecyclerView in slot 54, become inherited properties. A slot holding a view
 * of another type fails its cast during construction.
 */
class ProfileAccountHistoryBinding private constructor(rootView: View, os: Array<Any?>) :
    ProfileBinding2(null, rootView, os[1] as AppBarLayout?, os[5] as ConstraintLayout?,
    os[20] as ImageView?, os[6] as TextView?, os[15] as TextView?, os[14] as ImageView?,
    os[21] as TextView?, os[4] as TextView?, os[3] as TextView?, os[44] as LineChart?,
    os[54] as RecyclerView?, os[24] as TextIconItemBinding?, os[17] as TextView?,
    os[18] as PercentageView?, os[7] as ConstraintLayout?, os[25] as TextIconItemBinding?,
    os[11] as TextView?, os[8] as View?, os[22] as PlainBinding?, os[23] as PlainBinding?,
    os[27] as SwitchRowBinding3?), BindingComponent    {
    /**
     * Accepts only variable id 149, the same id that setViewModel reports through
     * notifyPropertyChanged. Any other id returns false and changes nothing, and a non-null
     * variable of another type throws on the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (149 == variableId) {
            setViewModel(variable as ProfileAccountHistoryViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The view model is stored first, then bit 0x200000 is set. Every read mask in executeBindings
     * contains that bit, so after a swap the next pass re-reads and re-binds all sixteen flows.
     * With a null view model every value keeps its default of false, 0 or null.
     */
    override fun setViewModel(viewModel: ProfileAccountHistoryViewModel?) {
        this.viewModel = viewModel
        synchronized(this)  {
            mDirtyFlags = mDirtyFlags or 0x200000L
        }
        notifyPropertyChanged(149)
        requestRebind()
    }

    /**
     * Bits 0x1 to 0x100000 stand for local field ids 0 to 20, where id n sets 1 shl n in
     * onFieldChange. Bit 0x200000 marks a new view model and 0x400000 a full invalidation. The
     * field starts as all ones, but invalidateAll at the end of init replaces it with 0x400000.
     * Every access in this class is inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags = -0x1L
    @JvmField
    val contentLayout2: ConstraintLayout
    @JvmField
    val leftButton: ImageView
    @JvmField
    val rightButton: ImageView
    @JvmField
    val optionalGroup: Group
    /**
     * Although nullable, chargeStatus is dereferenced with !! in executeBindings,
     * hasPendingBindings, invalidateAll and setLifecycleOwner, so slot 26 must hold a
     * ChargeStatusBinding.
     */
    @JvmField
    val chargeStatus: ChargeStatusBinding?
    @JvmField
    val placeholderGroup: Group
    @JvmField
    val secondaryGroup: Group
    @JvmField
    val onPrimaryClick: ClickListener
    @JvmField
    val onSecondaryClick: ClickListener
    @JvmField
    val onBackClick: ClickListener
    @JvmField
    val onInfoClick: ClickListener
    @JvmField
    val onHelpClick: ClickListener

    /**
     * Every val must be assigned here before the final invalidateAll, because the pass it
     * schedules reads these fields and attaches the listeners built just above it.
     */
    init {
        // views referenced only through their ids; the casts check their types
        os[43] as Barrier?
        os[28] as View?
        os[37] as View?
        os[38] as View?
        os[39] as View?
        os[40] as View?
        os[41] as View?
        os[42] as View?
        os[29] as View?
        os[30] as View?
        os[31] as View?
        os[32] as View?
        os[33] as View?
        os[34] as View?
        os[35] as View?
        os[36] as View?
        os[50] as AppCompatImageView?
        os[48] as ImageView?
        os[49] as ImageView?
        os[53] as LinearLayout?
        os[52] as ImageView?
        os[51] as ImageView?
        os[45] as View?
        os[46] as View?
        os[47] as View?
        this.appBar.tag = null
        this.loadingContainer.tag = null
        this.shadow.tag = null
        this.subtitleText.tag = null
        (os[0] as CoordinatorLayout).tag = null
        this.contentLayout2 = os[10] as ConstraintLayout
        this.contentLayout2.tag = null
        this.leftButton = os[12] as ImageView
        this.leftButton.tag = null
        this.rightButton = os[13] as ImageView
        this.rightButton.tag = null
        this.optionalGroup = os[16] as Group
        this.optionalGroup.tag = null
        (os[19] as FrameLayout).tag = null
        this.chargeStatus = os[26] as ChargeStatusBinding?
        if (this.chargeStatus != null) setContainedBinding(this.chargeStatus)
        this.placeholderGroup = os[2] as Group
        this.placeholderGroup.tag = null
        this.secondaryGroup = os[9] as Group
        this.secondaryGroup.tag = null
        this.mileageText.tag = null
        this.mileageContainer.tag = null
        this.unitText.tag = null
        this.budgetTab.tag = null
        this.energyTab.tag = null
        // Contained bindings are registered instead of having their tags cleared. The same six,
        // firstSection, secondSection, headerView, footerView, chargeStatus and includedHeader,
        // are also executed, polled, invalidated and given the lifecycle owner by name further
        // down.
        setContainedBinding(headerView)
        this.nameText.tag = null
        this.percentageView.tag = null
        this.contentLayout.tag = null
        setContainedBinding(footerView)
        this.statusText.tag = null
        this.divider.tag = null
        setContainedBinding(firstSection)
        setContainedBinding(secondSection)
        setContainedBinding(includedHeader)
        setRootTag(rootView)
        // listeners
        onPrimaryClick = ClickListener(this, 4)
        onSecondaryClick = ClickListener(this, 5)
        onBackClick = ClickListener(this, 2)
        onInfoClick = ClickListener(this, 3)
        onHelpClick = ClickListener(this, 1)
        // invalidate flags
        invalidateAll()
    }

    /**
     * onClick reads viewModel at click time, so listeners attached once keep working after
     * setViewModel swaps the model, and every branch does nothing while it is null.
     */
    override fun onClick(listenerId: Int) {
        when(listenerId) {
            1 -> {
                val viewModel = viewModel
                if (viewModel != null)  {
                    val chartMode = viewModel.chartMode
                    val value = chartMode.value
                    val mode = ChartMode.Energy
                    // The mode is written and the chart refreshed only when the current value is a
                    // different object. Tapping the tab that is already selected leaves both the
                    // flow and the chart untouched, and the Budget branch below works the same
                    // way.
                    if (value !== mode) {
                        chartMode.value = mode
                        viewModel.refreshChart()
                    }
                }
            }
            2 -> {
                val viewModel2 = viewModel
                if (viewModel2 != null)  {
                    val chartMode = viewModel2.chartMode
                    val value = chartMode.value
                    val mode = ChartMode.Budget
                    if (value !== mode) {
                        chartMode.value = mode
                        viewModel2.refreshChart()
                    }
                }
            }
            // Id 3 moves the selection by -1 and id 4 by +1; any bounds are left to moveSelection.
            3 -> {
                val viewModel3 = viewModel
                if (viewModel3 != null)  viewModel3.moveSelection(-1)
            }
            4 -> {
                val viewModel4 = viewModel
                if (viewModel4 != null)  viewModel4.moveSelection(1)
            }
            5 -> {
                val viewModel5 = viewModel
                if (viewModel5 != null)  {
                    // atomically toggles the flag
                    do {
                        // The loop retries if another writer changed hasOdometer between the read
                        // and compareAndSet, and a null value fails the Boolean cast. For example,
                        // false leads to compareAndSet(false, true), and the next pass with bit
                        // 0x40000 set passes true to includedHeader.setLoading.
                        val hasOdometer = viewModel5.hasOdometer
                        val value = hasOdometer.value
                    } while (!hasOdometer.compareAndSet(value, !(value as Boolean)))
                    // refreshChart runs once, after the toggle has succeeded, not once per retry.
                    viewModel5.refreshChart()
                }
            }
        }
    }

    /**
     * Works in two phases. Values are computed only for blocks whose mask meets the flag snapshot,
     * and each view is then written only under the same mask, so a change to one flow touches only
     * its own views. Every mask includes 0x600000, so a new view model or invalidateAll refreshes
     * everything.
     */
    override fun executeBindings() {
        // The flags are snapshotted and cleared under the lock. A bit set while this pass runs
        // stays in mDirtyFlags and triggers a later pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = viewModel
        var navigatorLabelValue: String? = null
        var noHistoryValue = false
        var notLoadingValue = false
        var budgetColor = 0
        var contentVisible = false
        var stateLoading = false
        var optionalVisible = false
        var dateLabelValue: String? = null
        var mileageVisibleValue: Boolean? = null
        var mileageVisibleTextValue: String? = null
        var subtitleValue: String? = null
        var headerSubtitleValue: String? = null
        var hasEnergyValue: Boolean? = null
        var loadingValue = false
        var energyColor = 0
        var percentage = 0.0F
        var hasPrivateValue: Boolean? = null
        var hasOdometerValue = false
        var unitTextValue: String? = null
        var secondaryVisible = false
        var unitLabelValue: String? = null
        // 0x77ff35 is the union of all flow bits plus 0x600000. It leaves out 0x2, 0x8, 0x40, 0x80
        // and 0x80000, the bits of the included bindings (ids 1, 3, 6, 7 and 19), so a change to
        // one of those only reaches the contained executeBindingsInternal calls at the end.
        if ((dirtyFlags and 0x77ff35L) != 0L) {
            // noHistory (bit 0x1) and loading (bit 0x400) are always read together because
            // unitText and chargeStatus depend on both. The ids passed to StateFlowBinding.bind,
            // here 0 and 10, are the field ids whose bits guard each block.
            val noHistoryDirty = dirtyFlags and 0x600401L
            if (noHistoryDirty != 0L) {
                val noHistory = viewModel?.noHistory
                val loading = viewModel?.loading
                StateFlowBinding.bind(this, 0, noHistory)
                StateFlowBinding.bind(this, 10, loading)
                noHistoryValue = BindingUtil.isTrue(noHistory?.value as Boolean?)
                loadingValue = BindingUtil.isTrue(loading?.value as Boolean?)
                // The high bits ORed in here exist only in the local copy and record which branch
                // was taken. Of them, only 0x400000000, set below when not loading, is tested
                // again, in chargeStatusVisible.
                if (noHistoryDirty != 0L)  dirtyFlags = dirtyFlags or if (noHistoryValue) 1073741824L else 536870912L
                if ((dirtyFlags and 0x600400L) != 0L)  dirtyFlags = dirtyFlags or if (loadingValue) 16777216L else 8388608L
                // unitText shows one of two string resources, picked by loadingValue and resolved
                // from unitText's own resources.
                unitTextValue = if ((dirtyFlags and 0x600400L) != 0L) unitText.resources.getString(if (loadingValue) 2132018035 else 2132018036) else null
                notLoadingValue = !loadingValue
                if ((dirtyFlags and 0x600401L) != 0L)  dirtyFlags = dirtyFlags or if (notLoadingValue) 0x400000000L else 0x200000000L
            }
            // Both tabs take their colors from the same pair of color resources. The tab that
            // matches the current mode gets the first color and the other tab gets the second, and
            // a null mode gives both tabs the second.
            val chartModeDirty = dirtyFlags and 0x600004L
            if (chartModeDirty != 0L) {
                val chartMode = viewModel?.chartMode
                StateFlowBinding.bind(this, 2, chartMode)
                val mode = chartMode?.value as ChartMode?
                val isEnergy = mode === ChartMode.Energy
                val isBudget = mode === ChartMode.Budget
                if (chartModeDirty != 0L)  dirtyFlags = dirtyFlags or if (isEnergy) 67108864L else 33554432L
                if ((dirtyFlags and 0x600004L) != 0L)  dirtyFlags = dirtyFlags or if (isBudget) 4294967296L else 2147483648L
                energyColor = if (isEnergy) BindingUtil.getColor(this.energyTab, 2131100548)
                else BindingUtil.getColor(this.energyTab, 2131099861)
                budgetColor = if (isBudget) BindingUtil.getColor(this.budgetTab, 2131100548)
                else BindingUtil.getColor(this.budgetTab, 2131099861)
            }
            // A null state, from a missing view model or a null value, counts as not Loading, so
            // the content is shown and the loading views are hidden.
            if ((dirtyFlags and 0x600010L) != 0L) {
                val states = viewModel?.states
                StateFlowBinding.bind(this, 4, states)
                val state = states?.value as ProfileAccountHistoryFragment.States?
                val loadingState = ProfileAccountHistoryFragment.States.Loading
                contentVisible = state !== loadingState
                stateLoading = state === loadingState
            }
            if ((dirtyFlags and 0x600020L) != 0L) {
                val dateLabel = viewModel?.dateLabel
                StateFlowBinding.bind(this, 5, dateLabel)
                dateLabelValue = dateLabel?.value as String?
            }
            if ((dirtyFlags and 0x600100L) != 0L) {
                val mileageVisible = viewModel?.mileageVisible
                StateFlowBinding.bind(this, 8, mileageVisible)
                mileageVisibleValue = mileageVisible?.value as Boolean?
            }
            if ((dirtyFlags and 0x600200L) != 0L) {
                val mileageVisibleText = viewModel?.mileageVisibleText
                StateFlowBinding.bind(this, 9, mileageVisibleText)
                mileageVisibleTextValue = mileageVisibleText?.value as String?
            }
            val hasDataDirty = dirtyFlags and 0x600800L
            if (hasDataDirty != 0L) {
                val hasData = viewModel?.hasData
                StateFlowBinding.bind(this, 11, hasData)
                val hasDataValue = BindingUtil.isTrue(hasData?.value as Boolean?)
                // When hasData is false, the optional and secondary groups become gone. When it is
                // true, both follow the same boolean resource, so a configuration can still hide
                // them.
                if (hasDataDirty != 0L)  dirtyFlags = dirtyFlags or if (hasDataValue) 68987912192L else 34493956096L
                optionalVisible = if (hasDataValue) optionalGroup.resources.getBoolean(2131034152) else false
                secondaryVisible = if (hasDataValue) secondaryGroup.resources.getBoolean(2131034152) else false
            }
            if ((dirtyFlags and 0x601000L) != 0L) {
                val unitLabel = viewModel?.unitLabel
                StateFlowBinding.bind(this, 12, unitLabel)
                unitLabelValue = unitLabel?.value as String?
            }
            if ((dirtyFlags and 0x602000L) != 0L) {
                val distance = viewModel?.distance
                StateFlowBinding.bind(this, 13, distance)
                // A null distance becomes 0.0F before it reaches percentageView.
                val distanceValue = distance?.value as Float?
                percentage = distanceValue ?: 0.0F
            }
            if ((dirtyFlags and 0x604000L) != 0L) {
                val hasPrivate = viewModel?.hasPrivate
                StateFlowBinding.bind(this, 14, hasPrivate)
                hasPrivateValue = hasPrivate?.value as Boolean?
            }
            if ((dirtyFlags and 0x608000L) != 0L) {
                val subtitle = viewModel?.subtitle
                StateFlowBinding.bind(this, 15, subtitle)
                subtitleValue = subtitle?.value as String?
            }
            if ((dirtyFlags and 0x610000L) != 0L) {
                // The spent flow, id 16 (bit 0x10000), feeds headerView.setSubtitle.
                val headerSubtitle = viewModel?.spent
                StateFlowBinding.bind(this, 16, headerSubtitle)
                headerSubtitleValue = headerSubtitle?.value as String?
            }
            if ((dirtyFlags and 0x620000L) != 0L) {
                val hasEnergy = viewModel?.hasEnergy
                StateFlowBinding.bind(this, 17, hasEnergy)
                hasEnergyValue = hasEnergy?.value as Boolean?
            }
            if ((dirtyFlags and 0x640000L) != 0L) {
                val hasOdometer = viewModel?.hasOdometer
                StateFlowBinding.bind(this, 18, hasOdometer)
                hasOdometerValue = BindingUtil.isTrue(hasOdometer?.value as Boolean?)
            }
            if ((dirtyFlags and 0x700000L) != 0L) {
                val navigatorLabel = viewModel?.selectedDate
                StateFlowBinding.bind(this, 20, navigatorLabel)
                // selectedDate, id 20 (bit 0x100000), feeds statusText, and the value stays null
                // when the flow is null.
                if (navigatorLabel != null)  navigatorLabelValue = navigatorLabel.value as String?
            }
        }
        // From here on, loadingValue means "show unitText": it is true when loading or when
        // noHistory is set. For example, loading=false with noHistory=true gives true. When
        // neither bit is dirty it is reset to false, but unitText is not written on that pass.
        val unitVisibilityDirty = dirtyFlags and 0x600401L
        if (unitVisibilityDirty != 0L) {
            if (noHistoryValue) loadingValue = true
        }
        else loadingValue = false
        // True only when neither loading nor noHistory holds, because notLoadingValue sets bit
        // 0x400000000, which then lets !noHistoryValue through. For example, loading=false with
        // noHistory=false shows chargeStatus, while loading=true hides it.
        val chargeStatusVisible =
            if (unitVisibilityDirty != 0L && notLoadingValue) (if ((dirtyFlags and 0x400000000L) != 0L) !noHistoryValue else false) else false
        // In the Loading state, loadingContainer, contentLayout and divider are shown through
        // setVisibleWithAnimation and contentLayout2 becomes gone. placeholderGroup follows
        // contentVisible through the visible-or-invisible helper.
        if ((dirtyFlags and 0x600010L) != 0L) {
            this.loadingContainer.setVisibleWithAnimation(stateLoading)
            this.contentLayout2.setVisibleOrGone(contentVisible)
            this.placeholderGroup.setVisibleOrInvisible(contentVisible)
            this.contentLayout.setVisibleWithAnimation(stateLoading)
            this.divider.setVisibleWithAnimation(stateLoading)
        }
        // 0x400000 is set by invalidateAll(): one-time setup of listeners and static content
        if ((dirtyFlags and 0x400000L) != 0L) {
            // setViewModel does not set 0x400000, so swapping the view model leaves these
            // listeners, labels and icons in place. Only invalidateAll repeats this block.
            val shadowView = this.shadow
            shadowView.setVisibleOrGone(shadowView.resources.getBoolean(2131034148))
            leftButton.setOnClickListener(onInfoClick)
            this.rightButton.setOnClickListener(onPrimaryClick)
            this.chargeStatus!!.setLabel(this.root.resources.getString(2132017798))
            this.budgetTab.setOnClickListener(onBackClick)
            this.energyTab.setOnClickListener(onHelpClick)
            this.headerView.setTitle(this.root.resources.getString(2132018318))
            this.headerView.setIcon(com.bumptech.glide.c_2.g(this.root.context, 2131232528))
            this.footerView.setTitle(this.root.resources.getString(2132018321))
            this.footerView.setIcon(com.bumptech.glide.c_2.g(this.root.context, 2131232653))
            this.includedHeader.root.setOnClickListener(onSecondaryClick)
            this.includedHeader.setIconDrawable(com.bumptech.glide.c_2.g(this.root.context, 2131232538))
            this.includedHeader.setText(this.root.resources.getString(2132018285))
            this.includedHeader.root.setVisibleOrGoneNullable(false)
        }
        // Each write below happens only when its flow's bit or 0x600000 is in the snapshot.
        // unitLabel goes into subtitleText, and further down subtitle goes into nameText and
        // selectedDate into statusText.
        if ((dirtyFlags and 0x601000L) != 0L) {
            TextBindingAdapters.setSafeText(this.subtitleText, unitLabelValue)
        }
        if ((dirtyFlags and 0x620000L) != 0L) {
            // hasEnergy drives leftButton and hasPrivate drives rightButton through the nullable
            // overload, so a null Boolean is passed straight to the helper.
            this.leftButton.setVisibleOrGoneNullable(hasEnergyValue)
        }
        if ((dirtyFlags and 0x604000L) != 0L) {
            this.rightButton.setVisibleOrGoneNullable(hasPrivateValue)
        }
        if ((dirtyFlags and 0x600800L) != 0L) {
            this.optionalGroup.setVisibleOrGone(optionalVisible)
            this.secondaryGroup.setVisibleOrGone(secondaryVisible)
        }
        // chargeStatus and unitText are updated together, under the same noHistory/loading mask
        // that computed their values.
        if (unitVisibilityDirty != 0L) {
            this.chargeStatus!!.setVisible(chargeStatusVisible)
            this.unitText.setVisibleOrGone(loadingValue)
        }
        if ((dirtyFlags and 0x600200L) != 0L) {
            TextBindingAdapters.setSafeText(this.mileageText, mileageVisibleTextValue)
        }
        // mileageText and mileageContainer share one visibility value, while the text itself comes
        // from mileageVisibleText under bit 0x200.
        if ((dirtyFlags and 0x600100L) != 0L) {
            this.mileageText.setVisibleOrGoneNullable(mileageVisibleValue)
            this.mileageContainer.setVisibleOrGoneNullable(mileageVisibleValue)
        }
        if ((dirtyFlags and 0x600400L) != 0L) {
            TextBindingAdapters.setSafeText(this.unitText, unitTextValue)
        }
        if ((dirtyFlags and 0x600004L) != 0L) {
            this.budgetTab.setTextColor(budgetColor)
            this.energyTab.setTextColor(energyColor)
        }
        if ((dirtyFlags and 0x610000L) != 0L) {
            this.headerView.setSubtitle(headerSubtitleValue)
        }
        if ((dirtyFlags and 0x608000L) != 0L) {
            TextBindingAdapters.setSafeText(this.nameText, subtitleValue)
        }
        if ((dirtyFlags and 0x602000L) != 0L) {
            this.percentageView.setPercentage(percentage)
        }
        if ((dirtyFlags and 0x600020L) != 0L) {
            this.footerView.setSubtitle(dateLabelValue)
        }
        if ((dirtyFlags and 0x700000L) != 0L) {
            TextBindingAdapters.setSafeText(this.statusText, navigatorLabelValue)
        }
        if ((dirtyFlags and 0x640000L) != 0L) {
            this.includedHeader.setLoading(hasOdometerValue)
        }
        // Contained bindings run on every pass, even when the snapshot has none of this class's
        // bits, so changes inside them are flushed here.
        this.firstSection.executeBindingsInternal()
        this.secondSection.executeBindingsInternal()
        this.headerView.executeBindingsInternal()
        this.footerView.executeBindingsInternal()
        this.chargeStatus!!.executeBindingsInternal()
        this.includedHeader.executeBindingsInternal()
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the six contained bindings
     * does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this)  {
            if (mDirtyFlags != 0L) return true
        }
        return if (this.firstSection.hasPendingBindings()) true
        else(if (this.secondSection.hasPendingBindings()) true
        else(if (this.headerView.hasPendingBindings()) true
        else(if (this.footerView.hasPendingBindings()) true
        else(if (this.chargeStatus!!.hasPendingBindings()) true
        else(if (this.includedHeader.hasPendingBindings()) true else false)))))
    }

    override fun invalidateAll()  {
        synchronized(this)  {
            // Assigns rather than ORs, so earlier bits are dropped. 0x400000 is in every mask,
            // though, so the next pass recomputes every value and reruns the one-time setup, and
            // the contained bindings are invalidated as well.
            mDirtyFlags = 0x400000L
        }
        this.firstSection.invalidateAll()
        this.secondSection.invalidateAll()
        this.headerView.invalidateAll()
        this.footerView.invalidateAll()
        this.chargeStatus!!.invalidateAll()
        this.includedHeader.invalidateAll()
        requestRebind()
    }

    /**
     * Maps a local field id n from 0 to 20 to bit 1 shl n, and ids outside that range return false
     * without marking anything. Ids 1, 3, 6, 7 and 19 are the included bindings, and the rest are
     * the StateFlows bound in executeBindings. A mismatched object fails its cast before any flag
     * is set.
     */
    override fun onFieldChange(localFieldId: Int, localFieldId2: Int, _all: Any?): Boolean {
        val flag = when(localFieldId)  {
            0 -> {
                _all as StateFlow<*>?
                0x1L
            }
            1 -> {
                _all as PlainBinding?
                0x2L
            }
            2 -> {
                _all as StateFlow<*>?
                0x4L
            }
            3 -> {
                _all as PlainBinding?
                0x8L
            }
            4 -> {
                _all as StateFlow<*>?
                0x10L
            }
            5 -> {
                _all as StateFlow<*>?
                0x20L
            }
            6 -> {
                _all as TextIconItemBinding?
                0x40L
            }
            7 -> {
                _all as TextIconItemBinding?
                0x80L
            }
            8 -> {
                _all as StateFlow<*>?
                0x100L
            }
            9 -> {
                _all as StateFlow<*>?
                0x200L
            }
            10 -> {
                _all as StateFlow<*>?
                0x400L
            }
            11 -> {
                _all as StateFlow<*>?
                0x800L
            }
            12 -> {
                _all as StateFlow<*>?
                0x1000L
            }
            13 -> {
                _all as StateFlow<*>?
                0x2000L
            }
            14 -> {
                _all as StateFlow<*>?
                0x4000L
            }
            15 -> {
                _all as StateFlow<*>?
                0x8000L
            }
            16 -> {
                _all as StateFlow<*>?
                0x10000L
            }
            17 -> {
                _all as StateFlow<*>?
                0x20000L
            }
            18 -> {
                _all as StateFlow<*>?
                0x40000L
            }
            19 -> {
                _all as SwitchRowBinding3?
                0x80000L
            }
            20 -> {
                _all as StateFlow<*>?
                0x100000L
            }
            else -> return false
        }
        // Only localFieldId2 == 0 marks the binding dirty; any other value returns false after the
        // cast has already run.
        if (localFieldId2 != 0) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or flag
        }
        return true
    }

    /**
     * Passes the owner on to each contained binding after the superclass has it; chargeStatus!!
     * again requires slot 26.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.firstSection.setLifecycleOwner(lifecycleOwner)
        this.secondSection.setLifecycleOwner(lifecycleOwner)
        this.headerView.setLifecycleOwner(lifecycleOwner)
        this.footerView.setLifecycleOwner(lifecycleOwner)
        this.chargeStatus!!.setLifecycleOwner(lifecycleOwner)
        this.includedHeader.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        @JvmField
        val includes = IncludedViewsMap(55)
        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            // Slot 1, the AppBarLayout, hosts one include, fragment_profile_toggle_section, bound
            // as slot 27 and cast to SwitchRowBinding3.
            includes.setIncludes(1, intArrayOf(27), intArrayOf(2131558563),
                arrayOf("fragment_profile_toggle_section"))
            // Slot 7 hosts two copies of the placeholder layout as slots 22 and 23, both
            // PlainBinding, and slot 10 hosts two summary items as slots 24 and 25, both
            // TextIconItemBinding.
            includes.setIncludes(7, intArrayOf(22, 23), intArrayOf(2131558739, 2131558739),
                arrayOf("profile_account_history_summary_item_placeholder",
                    "profile_account_history_summary_item_placeholder"))
            includes.setIncludes(10, intArrayOf(24, 25), intArrayOf(2131558738, 2131558738),
                arrayOf("profile_account_history_summary_item", "profile_account_history_summary_item"))
            // Slot 19, a FrameLayout, hosts settings_header as slot 26, the ChargeStatusBinding
            // that the !! calls require.
            includes.setIncludes(19, intArrayOf(26), intArrayOf(2131558748),
                arrayOf("settings_header"))
            // Each id maps to a fixed slot from 28 to 54. The init block and the superclass call
            // read those slots back by index, so renumbering here must be mirrored in both places.
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.statusGroup, 28)
            viewsWithIds.put(R.id.analyticsVIew, 29)
            viewsWithIds.put(R.id.mileageTextHeader, 30)
            viewsWithIds.put(R.id.mileageText, 31)
            viewsWithIds.put(R.id.unitText, 32)
            viewsWithIds.put(R.id.energyTab, 33)
            viewsWithIds.put(R.id.budgetTab, 34)
            viewsWithIds.put(R.id.analyticTabs, 35)
            viewsWithIds.put(R.id.optionalGroup, 36)
            viewsWithIds.put(R.id.graphFushia, 37)
            viewsWithIds.put(R.id.graphBlack, 38)
            viewsWithIds.put(R.id.graphOrange, 39)
            viewsWithIds.put(R.id.graphBlack2, 40)
            viewsWithIds.put(R.id.mileageContainer, 41)
            viewsWithIds.put(R.id.graphOrange2, 42)
            viewsWithIds.put(R.id.appBar, 43)
            viewsWithIds.put(R.id.chart, 44)
            viewsWithIds.put(R.id.yFushia, 45)
            viewsWithIds.put(R.id.yBlack, 46)
            viewsWithIds.put(R.id.yOrange, 47)
            viewsWithIds.put(R.id.yFushia2, 48)
            viewsWithIds.put(R.id.yBlack2, 49)
            viewsWithIds.put(R.id.yOrange2, 50)
            viewsWithIds.put(R.id.dateLabel, 51)
            viewsWithIds.put(R.id.contentLayout2, 52)
            viewsWithIds.put(R.id.time, 53)
            viewsWithIds.put(R.id.analyticsRecyclerView, 54)
        }
    }

    /**
     * The public entry point: mapBindings fills the 55-slot array from rootView using the include
     * and id tables above, and the private constructor consumes it.
     */
    constructor(rootView: View) : this(rootView, BindingUtil.mapBindings(rootView, 55, includes, viewsWithIds))
}
