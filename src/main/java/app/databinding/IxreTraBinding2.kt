/*
 * Binds one charger screen to a PrivateViewModel by reading four of its flows (uiState,
 * loadingFlag, chargerKnownState, homeChargingDisplayable) and turning them into view visibility,
 * texts, animations and click handlers. Each input owns a bit in dirtyFlags: s() sets bits
 * 0x1–0x200 for observed values, setViewModel sets 0x400, and o() sets 0x800 for a full rebind.
 * g() takes and clears the pending bits under the lock, derives booleans in stages, and updates
 * only the views whose input bits are set. It then passes control to the seven included bindings.
 * Construction hands most array slots to the superclass, takes the rest in init, and ends with o()
 * so the first pass is a full rebind.
 */
package app.databinding

import app.ui.helpers.setLoopingAnimation as setAnimationAsset
import app.ui.helpers.setOnClickCallback as setOnClick
import app.ui.helpers.setRounded
import app.ui.helpers.setVisibleOrGone
import app.ui.helpers.setVisibleOrInvisible
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import fi.melranex.customview.MelranexAnimationView
import fi.melranex.features.ixretra.ui.UiStates
import fi.melranex.features.ixretra.ui.PrivateViewModel
import callback.ClickCallback
import callback.ClickListener as ClickCallbackListener
import app.charging.display.FreeState as AvailableState
import app.charging.display.BaseDisplayable as ChargerState
import app.charging.display.HomeChargingDisplayable as ChargerViewData
import app.charging.display.ChargingState
import app.charging.display.InUseState as ConnectingState
import app.charging.display.EndingChargeState as EndingState
import app.charging.display.DeviceErrorState as ErrorState
import app.charging.display.OfflineState
import homecharger.StartingState
import app.charging.display.DisabledState as UnavailableState

/**
 * The private constructor pulls each superclass view from a fixed slot of oarg. The casts are
 * nullable, so an empty slot passes through as null here, unlike the non-null casts in init.
 */
class IxreTraBinding2 private constructor(root: View, oarg: Array<Any?>) :
    IxreTraBinding(null, root, oarg[29] as Button?, oarg[28] as TextView?,
        oarg[37] as FrameLayout?, oarg[60] as LinearLayoutCompat?,
        oarg[53] as ProfileDetailBinding?, oarg[13] as MelranexAnimationView?,
        oarg[12] as MelranexAnimationView?, oarg[4] as MelranexAnimationView?,
        oarg[59] as ConstraintLayout?, oarg[5] as ConstraintLayout?,
        oarg[32] as TextView?, oarg[52] as ProfileDetailBinding?,
        oarg[58] as FrameTextBinding2?, oarg[15] as View?,
        oarg[18] as View?, oarg[16] as View?,
        oarg[19] as View?, oarg[25] as View?,
        oarg[40] as View?, oarg[10] as MelranexAnimationView?,
        oarg[11] as MelranexAnimationView?, oarg[34] as LinearLayout?,
        oarg[55] as SwipeViewBinding?, oarg[57] as SwipeItemBinding2?,
        oarg[24] as TextView?, oarg[22] as TextView?,
        oarg[23] as TextView?, oarg[50] as MelranexAnimationView?,
        oarg[48] as TextView?, oarg[47] as TextView?,
        oarg[49] as TextView?, oarg[46] as TextView?,
        oarg[51] as ConstraintLayout?, oarg[30] as Button?,
        oarg[31] as Button?, oarg[54] as ProfileDetailBinding?,
        oarg[21] as LinearLayout?, oarg[61] as MelranexAnimationView?,
        oarg[39] as TextView?, oarg[38] as TextView?,
        oarg[64] as ConstraintLayout?, oarg[2] as MelranexAnimationView?), ClickCallback {

    /**
     * The 66 matches the size given to a1.t_2 in the companion and covers slot 65, the highest
     * index in viewIdMap, so slots 0..65 are expected in the returned array.
     */
    constructor(root: View) : this(root, Y.n_2.q(root, 66, includedLayouts, viewIdMap))

    /**
     * Cached listeners that g() creates on first use and reuses on later passes. Only their owner
     * is changed when the view model changes.
     */
    var profileSubtitle2ClickListener: IxreTraClickListener? = null
    var textTwoClickListener: IxreTraClickListener? = null

    // Bits 0x1-0x200: observed flows and included bindings; 0x400: view model; 0x800: full rebind.
    var dirtyFlags: Long = -1L

    /**
     * Views this class takes from oarg itself rather than handing to the superclass. Each cast is
     * non-null, so a missing view throws during construction rather than on a later bind.
     */
    val availableLayout: ConstraintLayout
    val hiddenLayout: ConstraintLayout
    val roundedView: View
    val lowerRoundedView: View
    val connectionLabel: TextView
    val connectionValue: TextView
    val cloudsAnimation: MelranexAnimationView
    val chargeEndLayout: ConstraintLayout
    val commandBarLayout: ConstraintLayout
    val commandBar: FrameTextBinding2
    val chargeStartFrame: FrameLayout
    val statusLabel: TextView
    val statusValue: TextView
    val noChargerLayout: ConstraintLayout
    val noChargerAnimation: MelranexAnimationView
    val noChargerClouds: MelranexAnimationView
    val offlineAnimation: MelranexAnimationView
    val offlineText: TextView
    val chargingLayout: ConstraintLayout
    val chargingClouds: MelranexAnimationView
    /**
     * Built with this binding as its ClickCallback. g() attaches it to infoLayout during the 0x800
     * full rebind, so its clicks end in onClick below.
     */
    val cardsClickListener: ClickCallbackListener

    init {
        cancelButton.tag = null
        statusText.tag = null
        contentFrame.tag = null
        primaryCard?.j = this
        animationOne.tag = null
        animationTwo.tag = null
        animationThree.tag = null
        bottomPanel.tag = null
        amountText.tag = null
        secondaryCard?.j = this
        tertiaryCard?.j = this
        (oarg[0] as ConstraintLayout).tag = null
        availableLayout = oarg[1] as ConstraintLayout
        availableLayout.tag = null
        hiddenLayout = oarg[14] as ConstraintLayout
        hiddenLayout.tag = null
        roundedView = oarg[17] as View
        roundedView.tag = null
        lowerRoundedView = oarg[20] as View
        lowerRoundedView.tag = null
        connectionLabel = oarg[26] as TextView
        connectionLabel.tag = null
        connectionValue = oarg[27] as TextView
        connectionValue.tag = null
        cloudsAnimation = oarg[3] as MelranexAnimationView
        cloudsAnimation.tag = null
        chargeEndLayout = oarg[33] as ConstraintLayout
        chargeEndLayout.tag = null
        commandBarLayout = oarg[35] as ConstraintLayout
        commandBarLayout.tag = null
        commandBar = oarg[56] as FrameTextBinding2
        commandBar.j = this
        chargeStartFrame = oarg[36] as FrameLayout
        chargeStartFrame.tag = null
        statusLabel = oarg[41] as TextView
        statusLabel.tag = null
        statusValue = oarg[42] as TextView
        statusValue.tag = null
        noChargerLayout = oarg[43] as ConstraintLayout
        noChargerLayout.tag = null
        noChargerAnimation = oarg[44] as MelranexAnimationView
        noChargerAnimation.tag = null
        noChargerClouds = oarg[45] as MelranexAnimationView
        noChargerClouds.tag = null
        offlineAnimation = oarg[6] as MelranexAnimationView
        offlineAnimation.tag = null
        offlineText = oarg[7] as TextView
        offlineText.tag = null
        chargingLayout = oarg[8] as ConstraintLayout
        chargingLayout.tag = null
        chargingClouds = oarg[9] as MelranexAnimationView
        chargingClouds.tag = null
        divider1.tag = null
        divider2.tag = null
        divider3.tag = null
        divider4.tag = null
        divider5.tag = null
        divider6.tag = null
        animationFour.tag = null
        animationFive.tag = null
        infoLayout.tag = null
        timerCard?.j = this
        progressCard?.j = this
        labelOne.tag = null
        labelTwo.tag = null
        labelThree.tag = null
        animationSix.tag = null
        valueOne.tag = null
        valueTwo.tag = null
        valueThree.tag = null
        valueFour.tag = null
        footerLayout.tag = null
        confirmButton.tag = null
        closeButton.tag = null
        bannerCard?.j = this
        bannerLayout.tag = null
        bannerText.tag = null
        bannerSubtext.tag = null
        bannerIcon.tag = null
        z(root)
        // The listener is assigned before o(), which sets the 0x800 bit under which g() attaches
        // it to infoLayout.
        cardsClickListener = ClickCallbackListener(this, 1)
        o()
    }

    /**
     * Only variableId 149 is accepted; it routes to setViewModel and reports true. Any other id is
     * ignored and reports false.
     */
    override fun B(variableId: Int, value: Any?) = when (variableId) {
            149 -> {
                setViewModel(value as PrivateViewModel?)
                true }
            else -> false }

    /**
     * The view model is stored before the 0x400 bit is set. Any pass that sees the bit therefore
     * reads the new model, and every block testing 0xc00 or a wider mask is recomputed.
     */
    override fun setViewModel(viewModel: PrivateViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L }
        e(149)
        u() }

    /**
     * sourceId is not read, so every source routed through this callback asks the current view
     * model to cancel. With no view model the click does nothing.
     */
    override fun onClick(sourceId: Int) {
        viewModel?.onKnownChargeCancel()
    }

    override fun g() {
        // Pending bits are read and cleared in one locked step. A bit that s() sets while this
        // pass runs stays in dirtyFlags for the next pass instead of being wiped.
        var dirty = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        var swipeAnimation: String? = null
        var connectingAnimation: String? = null
        var chargingAnimation: String? = null
        var noChargerAnimationName: String? = null
        var endingAnimation: String? = null
        var offlineAnimationName: String? = null
        var cloudsAnimationName: String? = null
        var loadingAnimation: String? = null
        var successAnimation: String? = null
        // The asset names are filled only on a full rebind. They are applied only inside the
        // matching 0x800 block further down, so on other passes their null values are never used.
        if ((dirty and 0x800L) != 0L) {
            // Each view's boolean resource is read here only to OR one of two bits into dirty. The
            // same boolean is read again in the 0x800 block to choose a dimension.
            val chargingAltDimen = chargingLayout.resources.getBoolean(2131034120)
            val noChargerCloudsAltDimen = noChargerClouds.resources.getBoolean(2131034120)
            noChargerAnimationName = "private_no_charger.json"
            val noChargerAnimationAltDimen = noChargerAnimation.resources.getBoolean(2131034120)
            val bottomAltDimen = bottomPanel.resources.getBoolean(2131034120)
            val connectingAltDimen = animationThree.resources.getBoolean(2131034120)
            val availableAltDimen = availableLayout.resources.getBoolean(2131034120)
            connectingAnimation = "private_day_02connecting.json"
            dirty = dirty or (if (chargingAltDimen) 0x20000000L else 0x10000000L)
            dirty = dirty or (if (noChargerCloudsAltDimen) 0x80000000L else 0x40000000L)
            dirty = dirty or (if (noChargerAnimationAltDimen) 0x800000L else 0x400000L)
            dirty = dirty or (if (bottomAltDimen) 0x8000000L else 0x4000000L)
            dirty = dirty or (if (connectingAltDimen) 0x2000000000L else 0x1000000000L)
            dirty = dirty or (if (availableAltDimen) 0x8000L else 0x4000L)
            chargingAnimation = "private_day_03charging_yellow.json"
            loadingAnimation = "loading170.json"
            successAnimation = "success.json"
            endingAnimation = "private_day_05ending_charge.json"
            offlineAnimationName = "private_charger_offline.json"
            cloudsAnimationName = "clouds.json"
            swipeAnimation = "private_day_01swipe_to_charge.json"
        }

        var uiState: UiStates? = null
        var notLoggedIn = false
        var commandBarText: String? = null
        // 0xc01 is the uiState bit 0x1 plus the view model bit 0x400 and the full-rebind bit
        // 0x800. Example: with only 0x4 pending, this block is skipped and uiState stays null.
        if ((dirty and 0xc01L) != 0L) {
            val uiStateFlow = viewModel?.uiState
            // The id 0 passed here is the localFieldId that s() maps to bit 0x1, the bit this
            // block tests. The same pairing holds for ids 1, 2 and 9 below.
            Y.p_2.g(this, 0, uiStateFlow)
            uiState = uiStateFlow?.value as UiStates?
            notLoggedIn = uiState == UiStates.NotLoggedIn
            // Bit 0x4000000000 is set only when the user is logged in, and it gates the
            // NoHomeCharger test later. As a result, showNoCharger ends up as notLoggedIn or
            // uiState == NoHomeCharger.
            dirty = dirty or (if (notLoggedIn) 0x88000000000L else 0x44000000000L)
            // This text becomes tertiaryCard's title in the uiState block near the end.
            commandBarText = if (notLoggedIn) {
                e.resources.getString(2132017537)
            } else {
                e.resources.getString(2132017687)
            }
        }

        var loading: Boolean? = null
        var notLoading = false
        // 0xe02 also includes the view-data bit 0x200, because subtitle2Visible combines
        // notLoading with a field of the view data.
        if ((dirty and 0xe02L) != 0L) {
            val loadingFlow = viewModel?.loadingFlag
            Y.p_2.g(this, 1, loadingFlow)
            loading = loadingFlow?.value as Boolean?
            notLoading = !Y.n_2.w(loading)
            // Bit 0x80000 marks notLoading. It later allows howToAddFavoritesVisible to be read.
            dirty = dirty or (if (notLoading) 0x80000L else 0x40000L)
        }

        var chargerState: ChargerState? = null
        var connecting = false
        var unavailable = false
        var available = false
        var starting = false
        var error = false
        var offline = false
        // 0xe04 adds the view-data bit to the charger mask. This lets connecting be recomputed
        // when only the view data changes, since connectionInfoVisible needs both. The other state
        // tests use 0xc04 and ignore view-data changes.
        if ((dirty and 0xe04L) != 0L) {
            val chargerStateFlow = viewModel?.chargerKnownState
            Y.p_2.g(this, 2, chargerStateFlow)
            chargerState = chargerStateFlow?.value as ChargerState?
            if ((dirty and 0xc04L) != 0L) {
                offline = chargerState is OfflineState
                available = chargerState is AvailableState
                error = chargerState is ErrorState
                starting = chargerState is StartingState
                unavailable = chargerState is UnavailableState
                dirty = dirty or (if (available) 0x20000L else 0x10000L)
                dirty = dirty or (if (error) 0x200000000L else 0x100000000L)
                // Bit 0x1000 is set when the state is not StartingState. Only then is the
                // EndingState test below allowed to run.
                dirty = dirty or (if (starting) 0x2000L else 0x1000L)
            }
            connecting = chargerState is ConnectingState
            // Bit 0x800000000 marks connecting. It lets statusVisible be refreshed from the latest
            // view data even when the 0x200 bit is clear.
            dirty = dirty or (if (connecting) 0x800000000L else 0x400000000L)
            if ((dirty and 0xc04L) != 0L) {
                dirty = dirty or (if (connecting) 0x20000000000L else 0x10000000000L)
            }
        }

        var textTwoClick: IxreTraClickListener? = null
        var subtitle2Click: IxreTraClickListener? = null
        // Both listeners are built once and reused, with only their view model swapped; with no
        // view model they stay null, and null is what amountText and valueThree are given.
        if ((dirty and 0xc00L) != 0L && viewModel != null) {
            var subtitle2Listener = profileSubtitle2ClickListener
            if (subtitle2Listener == null) {
                subtitle2Listener = IxreTraClickListener(1)
                profileSubtitle2ClickListener = subtitle2Listener
            }
            subtitle2Listener.owner = viewModel
            subtitle2Click = subtitle2Listener
            var textTwoListener = textTwoClickListener
            if (textTwoListener == null) {
                textTwoListener = IxreTraClickListener(0)
                textTwoClickListener = textTwoListener
            }
            textTwoListener.owner = viewModel
            textTwoClick = textTwoListener
        }

        var data: ChargerViewData? = null
        var statusVisible = false
        var hasViewData = false
        // 0xe00 is the view-data bit 0x200 plus the view model and full-rebind bits.
        if ((dirty and 0xe00L) != 0L) {
            val viewDataFlow = viewModel?.homeChargingDisplayable
            Y.p_2.g(this, 9, viewDataFlow)
            data = viewDataFlow?.value as ChargerViewData?
            if (data != null) {
                statusVisible = data.chargerKnownNotWorkingCommandVisible
            }
            // Set only when data exists, so bannerLayout is hidden when there is no view data.
            hasViewData = data != null
        }

        // Shared by every later step that depends only on charger state, so the mask is tested
        // once.
        val chargerDirty = (dirty and 0xc04L) != 0L
        var availableOrConnecting = false
        var errorOrUnavailable = false
        if (chargerDirty) {
            availableOrConnecting = available || connecting
            errorOrUnavailable = error || unavailable
            dirty = dirty or (if (availableOrConnecting) 0x200000L else 0x100000L)
        }
        // Combined with the starting override below, this yields startingOrEnding = starting ||
        // chargerState is EndingState. Example: EndingState gives starting false, so 0x1000 is set
        // and the test here is true.
        var startingOrEnding = (dirty and 0x1000L) != 0L && chargerState is EndingState
        var showNoCharger = (dirty and 0x4000000000L) != 0L && uiState == UiStates.NoHomeCharger
        var subtitle2Visible = false
        // 0x800080000 is the connecting bit plus the notLoading bit. The flow is read again here
        // because data is filled only when 0xe00 is set. Example: only 0x4 pending and the state
        // is ConnectingState; statusVisible still gets the current value here.
        if ((dirty and 0x800080000L) != 0L) {
            val viewDataFlow = viewModel?.homeChargingDisplayable
            Y.p_2.g(this, 9, viewDataFlow)
            val latestData = viewDataFlow?.value as ChargerViewData?
            if ((dirty and 0x800000000L) != 0L && latestData != null) {
                statusVisible = latestData.chargerKnownNotWorkingCommandVisible
            }
            if ((dirty and 0x80000L) != 0L && latestData != null) {
                subtitle2Visible = latestData.howToAddFavoritesVisible
            }
        }
        // When the charger bits are clear, startingOrEnding is forced false. Its bit 0x1000000 is
        // then never set, so chargingVisible stays false as well.
        if (chargerDirty) {
            if (starting) {
                startingOrEnding = true
            }
            dirty = dirty or (if (startingOrEnding) 0x2000000L else 0x1000000L)
        } else {
            startingOrEnding = false
        }
        val loadingDirty = (dirty and 0xe02L) != 0L
        // This leaves subtitle2Visible = notLoading && howToAddFavoritesVisible. It is false
        // whenever the loading inputs are not dirty.
        if (!loadingDirty || !notLoading) {
            subtitle2Visible = false
        }
        val chargerOrDataDirty = (dirty and 0xe04L) != 0L
        // Connection details show only while connecting and while the view data asks for the
        // status command.
        val connectionInfoVisible = chargerOrDataDirty && connecting && statusVisible
        val uiStateDirty = (dirty and 0xc01L) != 0L
        // Login state overrides the NoHomeCharger test: a logged-out user sees noChargerLayout
        // whatever uiState otherwise says.
        if (uiStateDirty) {
            if (notLoggedIn) {
                showNoCharger = true
            }
        } else {
            showNoCharger = false
        }
        // Bit 0x1000000 is set only when startingOrEnding is false, and the override below sets
        // true otherwise. The result is chargingVisible = starting || ending || ChargingState.
        // Example: ChargingState gives startingOrEnding false, so the test here is true.
        var chargingVisible = (dirty and 0x1000000L) != 0L && chargerState is ChargingState
        // The start frame shows for AvailableState, ConnectingState or StartingState.
        val startFrameVisible = chargerDirty && (availableOrConnecting || starting)
        if (chargerDirty) {
            if (startingOrEnding) {
                chargingVisible = true
            }
        } else {
            chargingVisible = false
        }

        // With null view data every Boolean here falls back to false and every text to null. Each
        // of these views is then hidden or emptied, apart from contentFrame, which is made
        // invisible rather than gone.
        if ((dirty and 0xe00L) != 0L) {
            cancelButton.setVisibleOrGone(data?.addFleetReimbursementVisible ?: false)
            statusText.setVisibleOrGone(data?.addFleetReimbursementVisible ?: false)
            contentFrame.setVisibleOrInvisible(data?.currentChargeIsPublic ?: false)
            primaryCard.setValue(data?.chargerKnownChargeStateChargingDataDurationText)
            primaryCard.setLoading(data?.chargerKnownChargeStateChargingDataVisible ?: false)
            animationThree.setVisibleOrGone(data?.chargerKnownChargeStateConnectingAnimationsVisible ?: false)
            bottomPanel.setVisibleOrGone(data?.priceVisible ?: false)
            secondaryCard.setHighlighted(data?.chargerKnownChargeStateChargingDataMoneyNoInfoVisible ?: false)
            secondaryCard.setValue(data?.chargerKnownChargeStateChargingDataMoneyText)
            secondaryCard.setLoading(data?.chargePricingVisible ?: false)
            // hiddenLayout is set gone on every pass that touches view data, whatever the data
            // says.
            hiddenLayout.setVisibleOrGone(false)
            Vb.J_2.r(connectionValue, data?.chargerKnownNotWorkingCommandText)
            chargeEndLayout.setVisibleOrGone(data?.stopChargeVisible ?: false)
            commandBarLayout.setVisibleOrGone(data?.priceVisible ?: false)
            commandBar.setTitle(data?.price)
            statusLabel.setVisibleOrGone(statusVisible)
            Vb.J_2.r(statusValue, data?.chargerKnownNotWorkingCommandText)
            statusValue.setVisibleOrGone(statusVisible)
            divider6.setVisibleOrGone(statusVisible)
            animationFour.setVisibleOrGone(data?.chargerKnownChargeStateLoadingAnimationsVisible ?: false)
            infoLayout.setVisibleOrGone(data?.chargerKnownCommandChargeCancelVisible ?: false)
            timerCard.setActive(data?.stopChargeVisible ?: false)
            progressCard.setSwipeEnabled(data?.startChargeVisible ?: false)
            Vb.J_2.r(labelOne, data?.title)
            labelOne.setVisibleOrGone(data?.chargerKnownSharedElementsIsVisible ?: false)
            Vb.J_2.r(labelTwo, data?.description)
            labelTwo.setVisibleOrGone(data?.chargerKnownSharedElementsIsVisible ?: false)
            Vb.J_2.r(labelThree, data?.chargerKnownSelectedId)
            labelThree.setVisibleOrGone(data?.chargerKnownSharedElementsIsVisible ?: false)
            Vb.J_2.r(valueTwo, data?.chargerKnownTitle)
            Vb.J_2.r(valueFour, data?.chargerKnownDesc)
            bannerCard.setHighlighted(data?.chargerKnownChargeStateChargingDataChargedNoInfoVisible ?: false)
            bannerCard.setValue(data?.chargerKnownChargeStateChargingDataChargedText)
            bannerCard.setLoading(data?.chargerKnownChargeStateChargingDataVisible ?: false)
            // bannerLayout shows exactly when view data exists, while its texts follow data.title
            // and data.description.
            bannerLayout.setVisibleOrGone(hasViewData)
            Vb.J_2.r(bannerText, data?.title)
            Vb.J_2.r(bannerSubtext, data?.description)
        }
        // Full-rebind-only setup: fixed icons, titles, animation assets, background colour and the
        // infoLayout listener. The asset names used here are the ones filled at the top of g().
        if ((dirty and 0x800L) != 0L) {
            Vb.J_2.r(statusText, statusText.resources.getString(2132017666))
            primaryCard.setIcon(com.bumptech.glide.c_2.g(e.context, 2131232505))
            primaryCard.setHighlighted(false)
            primaryCard.setTitle(e.resources.getString(2132017367))
            animationOne.setAnimation(endingAnimation)
            animationTwo.setAnimationAsset(chargingAnimation)
            // The dimension is chosen by the same boolean resource read at the top of g() for this
            // view. It is passed together with the view to c_2.C, and the same pattern repeats for
            // the other four layouts below.
            com.bumptech.glide.c_2.C(animationThree,
                if (animationThree.resources.getBoolean(2131034120)) animationThree.resources.getDimension(2131165299)
                else animationThree.resources.getDimension(2131166216))
            animationThree.setAnimation(connectingAnimation)
            com.bumptech.glide.c_2.C(bottomPanel,
                if (bottomPanel.resources.getBoolean(2131034120)) bottomPanel.resources.getDimension(2131165299)
                else bottomPanel.resources.getDimension(2131166216))
            secondaryCard.setIcon(com.bumptech.glide.c_2.g(e.context, 2131232653))
            secondaryCard.setTitle(e.resources.getString(2132017376))
            tertiaryCard.setHighlighted(false)
            com.bumptech.glide.c_2.C(availableLayout,
                if (availableLayout.resources.getBoolean(2131034120)) availableLayout.resources.getDimension(2131165299)
                else availableLayout.resources.getDimension(2131166216))
            roundedView.setRounded(true)
            lowerRoundedView.setRounded(true)
            cloudsAnimation.setAnimationAsset(cloudsAnimationName)
            commandBar.setHighlighted(false)
            commandBar.setBackgroundDrawable(ColorDrawable(Y.n_2.k(e, 2131099685)))
            com.bumptech.glide.c_2.C(noChargerAnimation,
                if (noChargerAnimation.resources.getBoolean(2131034120)) noChargerAnimation.resources.getDimension(2131165299)
                else noChargerAnimation.resources.getDimension(2131166216))
            noChargerAnimation.setAnimationAsset(noChargerAnimationName)
            com.bumptech.glide.c_2.C(noChargerClouds,
                if (noChargerClouds.resources.getBoolean(2131034120)) noChargerClouds.resources.getDimension(2131165299)
                else noChargerClouds.resources.getDimension(2131166216))
            noChargerClouds.setAnimationAsset(cloudsAnimationName)
            offlineAnimation.setAnimation(offlineAnimationName)
            com.bumptech.glide.c_2.C(chargingLayout,
                if (chargingLayout.resources.getBoolean(2131034120)) chargingLayout.resources.getDimension(2131165299)
                else chargingLayout.resources.getDimension(2131166216))
            chargingClouds.setAnimationAsset(cloudsAnimationName)
            divider1.setRounded(true)
            divider2.setRounded(true)
            divider3.setRounded(true)
            divider4.setRounded(true)
            animationFour.setAnimationAsset(loadingAnimation)
            animationFive.setAnimation(successAnimation)
            infoLayout.setOnClickListener(cardsClickListener)
            progressCard.setHighlighted(false)
            progressCard.setTitle(e.resources.getString(2132017389))
            progressCard.setSubtitle(e.resources.getString(2132018227))
            animationSix.setAnimationAsset(loadingAnimation)
            bannerCard.setIcon(com.bumptech.glide.c_2.g(e.context, 2131232526))
            bannerCard.setTitle(e.resources.getString(2132017365))
            bannerIcon.setAnimation(swipeAnimation)
        }
        // Runs on a view-model change or a full rebind. amountText and valueThree then get the
        // cached listeners, or null if there is no view model.
        if ((dirty and 0xc00L) != 0L) {
            amountText.setOnClick(textTwoClick)
            valueThree.setOnClick(subtitle2Click)
        }
        // Each charger state class drives its own views. Example: OfflineState leaves every flag
        // false except offline, so of these seven views only offlineText is shown.
        if (chargerDirty) {
            amountText.setVisibleOrGone(errorOrUnavailable)
            availableLayout.setVisibleOrGone(availableOrConnecting)
            chargeStartFrame.setVisibleOrGone(startFrameVisible)
            offlineText.setVisibleOrGone(offline)
            chargingLayout.setVisibleOrGone(chargingVisible)
            confirmButton.setVisibleOrGone(unavailable)
            closeButton.setVisibleOrGone(error)
        }
        if (uiStateDirty) {
            tertiaryCard.setTitle(commandBarText)
            noChargerLayout.setVisibleOrGone(showNoCharger)
        }
        // Runs when charger or view data is dirty, because connectionInfoVisible depends on both.
        if (chargerOrDataDirty) {
            connectionLabel.setVisibleOrGone(connectionInfoVisible)
            connectionValue.setVisibleOrGone(connectionInfoVisible)
            divider5.setVisibleOrGone(connectionInfoVisible)
        }
        // 0xc02 leaves out the view-data bit, since these views depend on the loading flag alone.
        // animationSix shows while loading; the other four show when not loading.
        if ((dirty and 0xc02L) != 0L) {
            animationSix.setVisibleOrGone(loading)
            valueOne.setVisibleOrGone(notLoading)
            valueTwo.setVisibleOrGone(notLoading)
            valueFour.setVisibleOrGone(notLoading)
            footerLayout.setVisibleOrGone(notLoading)
        }
        // valueThree uses the wider 0xe02 mask because its visibility also depends on view data.
        if (loadingDirty) {
            valueThree.setVisibleOrGone(subtitle2Visible)
        }
        // These calls run on every pass, whatever the dirty bits. The included bindings are always
        // handled after this binding's own views.
        secondaryCard.h()
        primaryCard.h()
        bannerCard.h()
        timerCard.h()
        commandBar.h()
        progressCard.h()
        tertiaryCard.h()
    }

    /**
     * Reports pending work if this binding has any dirty bit or any included binding's m() is
     * true. Checks stop at the first true.
     */
    override fun m(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (secondaryCard.m()) {
            return true
        }
        if (primaryCard.m()) {
            return true
        }
        if (bannerCard.m()) {
            return true
        }
        if (timerCard.m()) {
            return true
        }
        if (commandBar.m()) {
            return true
        }
        if (progressCard.m()) {
            return true
        }
        if (tertiaryCard.m()) {
            return true
        }
        return false
    }

    /**
     * Replaces all pending bits with 0x800 (2048) alone, since a full rebind recomputes every
     * block. Each included binding gets o() before u() runs.
     */
    override fun o() {
        synchronized(this) {
            dirtyFlags = 2048L
        }
        secondaryCard.o()
        primaryCard.o()
        bannerCard.o()
        timerCard.o()
        commandBar.o()
        progressCard.o()
        tertiaryCard.o()
        u()
    }

    /**
     * Only fieldId 0 is handled. localFieldId n in 0..9 sets bit 1 shl n and returns true; for
     * example, 9 sets 0x200, the view-data bit. Any other combination sets nothing and returns
     * false.
     */
    override fun s(localFieldId: Int, fieldId: Int, obj: Any?) = when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                true } else{ false }
            1 -> if (fieldId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
                true } else{ false }
            2 -> if (fieldId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
                true } else{ false }
            3 -> if (fieldId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
                true } else{ false }
            4 -> if (fieldId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
                true } else{ false }
            5 -> if (fieldId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
                true } else{ false }
            6 -> if (fieldId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
                true } else{ false }
            7 -> if (fieldId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
                true } else{ false }
            8 -> if (fieldId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
                true } else{ false }
            9 -> if (fieldId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
                true } else{ false }
            else -> false }

    /**
     * The lifecycle owner goes to the superclass first, then to each of the seven included
     * bindings.
     */
    override fun y(lifecycleOwner: androidx.lifecycle.y_2?) {
        super.y(lifecycleOwner)
        secondaryCard.y(lifecycleOwner)
        primaryCard.y(lifecycleOwner)
        bannerCard.y(lifecycleOwner)
        timerCard.y(lifecycleOwner)
        commandBar.y(lifecycleOwner)
        progressCard.y(lifecycleOwner)
        tertiaryCard.y(lifecycleOwner) }

    companion object {

        /**
         * The slot groups match the constructor casts. 52–54 are ProfileDetailBinding with
         * "charging_stats_view", 55 is SwipeViewBinding with "charge_end", 56 and 58 are
         * FrameTextBinding2 with "command_bar", and 57 is SwipeItemBinding2 with "charge_start".
         */
        @JvmField
        val includedLayouts = a1.t_2(66).apply {
            N(21, intArrayOf(52, 53, 54),
                    intArrayOf(2131558470, 2131558470, 2131558470),
                    arrayOf("charging_stats_view", "charging_stats_view", "charging_stats_view"))
            N(33, intArrayOf(55),
                    intArrayOf(2131558467),
                    arrayOf("charge_end"))
            N(35, intArrayOf(56),
                    intArrayOf(2131558473),
                    arrayOf("command_bar"))
            N(36, intArrayOf(57),
                    intArrayOf(2131558469),
                    arrayOf("charge_start"))
            N(51, intArrayOf(58),
                    intArrayOf(2131558473),
                    arrayOf("command_bar")) }

        /**
         * Maps seven view ids to slots 59–65, which come after the included-binding slots 52–58.
         * Of these, slots 59, 60, 61 and 64 are passed to the superclass.
         */
        @JvmField
        val viewIdMap = SparseIntArray().apply {
            put(2131362565, 59)
            put(2131362222, 60)
            put(2131363582, 61)
            put(2131363232, 62)
            put(2131362274, 63)
            put(2131363600, 64)
            put(2131363599, 65) }
    }
}
