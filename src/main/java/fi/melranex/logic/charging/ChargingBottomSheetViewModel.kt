/*
 * Drives the charging bottom sheet. It turns ChargeLogic's state, event and pending-start flows
 * into UI state flows through toState, and it keeps MutableStateFlows that the view writes: sheet
 * behavior, swipe and sheet offsets, scroll and Lottie compositions. onCreate wires the observers.
 * While a start is pending, state changes run the start-up animation chain, and charge events open
 * dialogs, collapse the sheet or request a receipt. Events are dropped while isAnimating is set,
 * so the animation chain and event handling share that flag.
 */
package fi.melranex.logic.charging

import analytics.AnalyticsTrackerWrapper
import app.ui.helpers.PriceFormatter
import android.content.Context
import app.coroutines.BaseViewModel
import com.airbnb.lottie.LottieComposition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fi.melranex.core.util.createSignal
import fi.melranex.core.util.emitSignal
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.odometer.OdometerLogic
import fi.melranex.features.summary.ReceiptLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.firebase.domain.GetUserNotificationsStatus
import fi.melranex.ui.common.confirmationDialog
import fi.melranex.ui.common.chargeErrorDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import mapper.EventStatusMapper
import androidx.navigation.ActionOnlyNavDirections as NavAction
import receipt.ReceiptState
import kotlin.math.roundToLong
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ChargingBottomSheetViewModel(
    private val state: ChargeLogic,
    userRepository: RetrieveUser,
    private val analytics: AnalyticsTrackerWrapper,
    odometer: OdometerLogic,
    private val context: Context,
    private val summaryHandler: ReceiptLogic,
    eventStatusMapper: EventStatusMapper,
    userPreferences: UserPreferencesFlows,
    internal val uiAttachable: NavigationViewModel,
    private val uiSupport: SupportViewModel,
    private val firebaseRepository: GetUserNotificationsStatus
) : BaseViewModel(0) {

    private val chargeStateFlow = state.states
    /**
     * Events that arrive while isAnimating is true are skipped, not buffered, because the flag is
     * read as each event passes the filter.
     */
    private val eventCollector = state.events.filter { !isAnimating }

    // Shared by the request flag and the animation visibility flows
    private val startPending = state.pendingStart.map { it != null }

    val behaviorState = MutableStateFlow(BottomSheetBehavior.STATE_COLLAPSED)
    val title = toState("", workScope(), chargeStateFlow.map { it.toString() }, sharingStarted())
    /**
     * Swiping is allowed in every state except CHARGING.
     */
    val swipeEnabled = toState(false, workScope(), chargeStateFlow.map { it != ChargeLogic.States.CHARGING }, sharingStarted())
    val swipeOffset = MutableStateFlow(0f)
    /**
     * This is true only when swiping is enabled and either the drag flag or a positive swipeOffset
     * holds. For example, an offset of 0.3 gives true with swipe enabled and false during
     * CHARGING.
     */
    val isSwiping = toState(
        false,
        workScope(),
        combine(MutableStateFlow(false), swipeEnabled, swipeOffset) { dragging, enabled, offset ->
            enabled && (dragging || offset > 0f)
        },
        sharingStarted()
    )
    val sheetOffset = MutableStateFlow(0f)
    val isCharging = toState(false, workScope(), state.isCharging, sharingStarted())
    /**
     * Only the station is passed on; currentCharge and isCharging are combined in just to
     * re-trigger it.
     */
    val stationProperties = toState(
        null,
        workScope(),
        combine(state.station, state.currentCharge, isCharging) { station, _, _ -> station },
        sharingStarted()
    )
    val isProcessing = toState(false, workScope(), state.isProcessing, sharingStarted())
    val compositions = MutableStateFlow(emptyMap<String, LottieComposition>())
    val currentAnimation = MutableStateFlow<LottieComposition?>(null)
    /**
     * This shows whatever forceSingleAnimation has set, and null means no forced animation.
     * chargeStateFlow and compositions only re-trigger it.
     */
    val visibleAnimation = toState(
        null,
        workScope(),
        combine(currentAnimation, chargeStateFlow, compositions) { forced, _, _ -> forced },
        sharingStarted()
    )
    /**
     * Visibility follows odometer.enabled; charge state changes only re-trigger it.
     */
    val odometerVisible = toState(
        false,
        workScope(),
        combine(chargeStateFlow, odometer.enabled) { _, required -> required },
        sharingStarted()
    )
    val odometerValue = odometer.odometerValue
    /**
     * The mapper gets the latest values of these eight flows in this order, and nothing is emitted
     * until every one of them has produced a value.
     */
    val eventStatusValues = toState(
        null,
        workScope(),
        combine(
            listOf(
            chargeStateFlow,
            state.latestCharge,
            state.currentCharge,
            state.stateOfCharge,
            userPreferences.privateChargers,
            stationProperties.map { it != null },
            state.isStopping,
            state.isCharging
            ),
            eventStatusMapper::mapEventStatusValues
        ),
        sharingStarted()
    )
    /**
     * A null state of charge becomes an empty label.
     */
    val chargeLabel = toState("", workScope(), state.stateOfCharge.map { it?.toString().orEmpty() }, sharingStarted())
    val isRequestPending = toState(false, workScope(), startPending, sharingStarted())
    /**
     * Loading shows only when not swiping and either ChargeLogic is loading or a start is pending.
     * For example, swiping false, loading false and pending true gives true. swipeEnabled and the
     * inner combine only add re-triggers.
     */
    val loadingAnimationVisible = toState(
        false,
        workScope(),
        combine(isSwiping, swipeEnabled, state.isLoading, startPending, combine(isRequestPending, chargeStateFlow) { _, _ -> }) { swiping, _, loading, pending, _ ->
            !swiping && (loading || pending)
        },
        sharingStarted()
    )
    /**
     * This is the complementary case: it shows only when neither swiping nor a pending start
     * holds.
     */
    val swipeAnimationVisible = toState(
        false,
        workScope(),
        combine(isSwiping, startPending, chargeStateFlow) { swiping, pending, _ -> !swiping && !pending },
        sharingStarted()
    )
    val commandChannel = createSignal<Unit>()
    val eventChannel = createSignal<Unit>()
    var swipeInProgress: Boolean = false
    val scrollState = MutableStateFlow(ScrollState(0, 0))
    /**
     * Scroll state is passed on only while the sheet offset is positive; at zero or below it
     * becomes null.
     */
    val scrollStateDependentValues = toState(
        null,
        workScope(),
        combine(sheetOffset, scrollState) { offset, scroll -> if (offset > 0f) scroll else null },
        sharingStarted()
    )
    /**
     * showAnimationChain sets this for the whole chain, and while it is true eventCollector drops
     * charge events.
     */
    var isAnimating: Boolean = false

    fun switchToRegular() {
        launchJob {
            state.switchToRegular()
        }
    }

    override fun onCreate() {
        observe(::chargeStateChanged, chargeStateFlow)
        observe(::onChargeEvent, eventCollector)
        launchJob {
            eventChannel.emitSignal()
        }
        // Each time no start is pending, the swipe UI is reset.
        observe({ pending -> if (!pending) commandSwipeReset() }, isRequestPending)
        // The observer lambda is empty because the work happens inside the combine transform: a
        // pending start with the sheet expanded collapses it.
        observe(
            { },
            combine(isRequestPending, behaviorState) { pending, behavior ->
                if (pending && behavior == BottomSheetBehavior.STATE_EXPANDED) {
                    collapseSheet()
                }
            }
        )
    }

    fun cancelCharge() {
        launchJob {
            state.cancelCharge()
        }
    }

    /** The home tab, where a charge on the account's home charger shows. */
    fun openPrivate() {
        collapseSheet()
        launchJob { uiAttachable.navigateWithoutArgs(NavAction(fi.melranex.R.id.private_feature_default_item)) }
    }

    /** The current charge's price details (each one's name and cost so far) in a dialog. */
    fun showCostEstimation() {
        // Without a latest charge nothing is shown. A missing name becomes empty, a missing cost
        // becomes 0.0, and a missing item currency falls back to the charge's currency.
        val charge = state.latestCharge.value ?: return
        val details = charge.pricingDetails.orEmpty().joinToString("\n") {
            "${it.name.orEmpty()}: ${PriceFormatter.formatPrice(it.costCents ?: 0.0, it.currency ?: charge.currency)}"
        }
        launchJob { uiAttachable.showErrorDialog(context.getString(fi.melranex.R.string.charging_cost_estimation_title), details) }
    }

    fun collapseSheet() {
        behaviorState.value = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun expandSheet() {
        behaviorState.value = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Sets the named composition as current, waits for its duration rounded to whole milliseconds
     * (1499.6 ms waits 1500 ms), then clears it. An unknown name sets null and clears it without
     * waiting.
     */
    suspend fun forceSingleAnimation(animation: String) {
        val composition = compositions.first()[animation]
        currentAnimation.value = composition
        if (composition != null) {
            delay(composition.duration.roundToLong().toDuration(DurationUnit.MILLISECONDS))
        }
        currentAnimation.value = null
    }

    fun changeState(expanded: Boolean) = if (expanded) expandSheet() else collapseSheet()

    fun onBehaviorStateChanged(state: Int) {
        launchJob {
            behaviorState.value = state
        }
    }

    suspend fun onResume() {
        if (behaviorState.value == BottomSheetBehavior.STATE_EXPANDED && !state.isCharging.first()) {
            expandSheet()
        }
    }

    /**
     * The state value is unused; any state change while a start is pending starts the animation
     * chain.
     */
    private suspend fun chargeStateChanged(chargeState: ChargeLogic.States) {
        if (isRequestPending.value) {
            showAnimationChain()
        }
    }

    private suspend fun onChargeEvent(event: ChargeLogic.Events) {
        when (event) {
            is ChargeLogic.Events.ShowError -> {
                uiAttachable.attach(chargeErrorDialog(event.error, uiAttachable, uiSupport))
                collapseSheet()
                collapseSheet()
            }
            ChargeLogic.Events.Collapse -> collapseSheet()
            ChargeLogic.Events.ChargeCompleted -> {
                // A completion reported while a charge is still running is ignored.
                if (state.isCharging.first()) return
                collapseSheet()
                currentAnimation.value = null
                collapseSheet()
                // The receipt state is marked Requested before the check, which is asked to run
                // immediately and to skip the no-charges check.
                summaryHandler.receiptState.value = ReceiptState.Requested
                summaryHandler.checkForNewReceipt(uiAttachable, checkNoCharges = false, checkImmediately = true)
            }
            is ChargeLogic.Events.ShowConfirmation -> {
                // The first callback cancels the charge and the second resets the swipe;
                // confirmationDialog decides which dialog action triggers each.
                uiAttachable.attach(
                    confirmationDialog(
                        this,
                        event.message,
                        { cancelCharge() },
                        { commandSwipeReset() }
                    )
                )
            }
            is ChargeLogic.Events.StatusUpdate, ChargeLogic.Events.Idle -> Unit
            ChargeLogic.Events.RequestNotificationPermission -> {
                // The action is attached only when the first value of the notifications status
                // flow is true.
                if (firebaseRepository().first()) {
                    uiAttachable.attach(NavAction(2131361904))
                }
            }
        }
    }

    /**
     * Signals the view through commandChannel, then zeroes the offset and clears the in-progress
     * flag.
     */
    private suspend fun commandSwipeReset() {
        commandChannel.emitSignal()
        swipeOffset.value = 0f
        swipeInProgress = false
    }

    // Plays the start-up animations one after another; skipped while a chain is already running
    private suspend fun showAnimationChain() {
        // isAnimating is set before the first suspension, so a second call made while the chain
        // runs returns at once.
        if (isAnimating) return
        isAnimating = true
        // When this boolean resource is true, only the starting animation plays. Otherwise the
        // connecting animation plays first and then the starting one, each waiting for its own
        // duration.
        if (context.resources.getBoolean(2131034118)) {
            forceSingleAnimation("starting_charge.json")
            isAnimating = false
            return
        }
        forceSingleAnimation("connecting_public.json")
        forceSingleAnimation("starting_charge.json")
        isAnimating = false
    }
}
