/*
 * Builds the home charger screen's state as shared flows and forwards its taps to the charge,
 * home, receipt and navigation logic. The first saved private charger feeds _chargerKnownState
 * together with the current charge, its status and the last stop command. chargerKnownState then
 * adds the new-receipt and loading flags, and homeChargingDisplayable merges it with the user,
 * login and charge figures. onCreate starts the collectors that refetch home chargers on login and
 * pass status and events on. Most actions read knownChargerState.value once and return when no
 * charger is saved; the rest launch a coroutine that navigates.
 */
package fi.melranex.features.ixretra.ui

import android.content.Context
import coroutines.launchCoroutine as launch
import app.coroutines.BaseViewModel
import app.charging.display.ChargeContext
import app.charging.display.NoneState
import app.charging.display.map
import app.charging.display.withChargeFigures
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.features.summary.ReceiptLogic
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.firebase.domain.GetUserNotificationsStatus
import kotlinx.coroutines.flow.distinctUntilChanged as distinctValues
import flowutils.combineFlows
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import charger.StationDataSource
import chargestate.StopCommand
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import app.resourcestring.ResourceStringKeys
import chargehistory.ChargerEditDestination
import charging.CurrentEventData
import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog

class PrivateViewModel(
    private val context: Context,
    private val chargeLogic: ChargeLogic,
    private val ixreTra: HomeLogic,
    private val summary: ReceiptLogic,
    chargeContext: ChargeContext,
    retrieveUserUseCase: RetrieveUser,
    private val auth: IsLoggedInUseCase,
    userPreferences: UserPreferencesFlows,
    val chargerState: StationDataSource,
    private val attachable: NavigationViewModel,
    val support: SupportViewModel,
    private val dialogs: BrandResources,
    private val notifier: PriceFormatter,
    private val notificationsStatus: GetUserNotificationsStatus,
) : BaseViewModel(0) {

    /**
     * A public flag that reaches resolveKnownState as isLoading, so each change recomputes
     * chargerKnownState.
     */
    val loadingFlag = MutableStateFlow(false)

    /**
     * Set to true when a swipe reaches its end and back to false by the chargeEvent collector in
     * onCreate, which also runs once for chargeEvent's leading null.
     */
    val refreshing = MutableStateFlow(false)

    /**
     * The first entry of the saved private chargers, or null when the list or its data is null or
     * empty.
     */
    val knownChargerState = sharedState(
        null,
        scope(),
        userPreferences.privateChargers.map { it?.data?.firstOrNull() },
        sharingStarted(),
    )
    /**
     * chargingUiState below is the same flow under a second name.
     */
    val chargeLogicStates = chargeLogic.chargeStatus
    val chargingUiState = chargeLogicStates
    /**
     * Null commands are dropped, and one null is emitted first, because combine waits for every
     * source to emit once; without it the known state would not appear before the first stop
     * command.
     */
    val chargeEvent = chargeLogic.stopCommandFlow
        .filter<StopCommand?> { it != null }
        .onStart { emit(null) }

    /**
     * It is not shared, so the HomeLogic call runs once for every collector; chargerKnownState is
     * its one collector here.
     */
    private val _chargerKnownState = combine(
        knownChargerState,
        chargeLogic.currentCharge,
        chargeLogicStates,
        chargeEvent,
    ) { homeCharger, charge, status, event ->
        ixreTra.getChargerKnownState(homeCharger, charge, status, event)
    }

    /**
     * The receipt flag starts as false so the combine can emit before any receipt arrives, for
     * example as false when newReceiptState holds null.
     */
    val chargerKnownState = sharedState(
        NoneState.INSTANCE,
        scope(),
        combine(
            _chargerKnownState,
            summary.newReceiptState.map { it != null }.onStart { emit(false) },
            loadingFlag,
        ) { knownState, hasNewReceipt, isLoading ->
            ixreTra.resolveKnownState(knownState, hasNewReceipt, isLoading)
        },
        sharingStarted(),
    )

    /**
     * Both conditions are needed: a logged-in user with no saved charger, or a saved charger while
     * logged out, still gives NoHomeCharger.
     */
    val uiState = sharedState(
        UiStates.NoHomeCharger,
        scope(),
        combine(auth.isLoggedIn(), knownChargerState) { isLoggedIn, homeCharger ->
            if (isLoggedIn && homeCharger != null) UiStates.HomeChargerAvailable else UiStates.NoHomeCharger
        },
        sharingStarted(),
    )

    /**
     * The status passes only while the current charge is private, so a charge on a public charger
     * yields null here.
     */
    val chargeState = sharedState(
        null,
        scope(),
        combine(chargeLogicStates, chargeLogic.isCurrentChargePrivate) { status, isCurrentChargePrivate ->
            status.takeIf { isCurrentChargePrivate }
        },
        sharingStarted(),
    )

    /**
     * Ten flows go through chargeContext::map, and every later latestCharge value is merged in by
     * withChargeFigures.
     */
    val homeChargingDisplayable = sharedState(
        null,
        scope(),
        combineFlows(
            knownChargerState,
            chargerKnownState,
            chargeLogic.isCurrentChargePrivate,
            chargeState,
            chargeLogic.currentConnectorId,
            chargeLogic.isEventOngoing,
            chargeLogic.updateRequestCount,
            chargeLogic.isCanceledCharge,
            retrieveUserUseCase.observeUser(),
            auth.isLoggedIn(),
            chargeContext::map,
        ).combine(chargeLogic.latestCharge, ::withChargeFigures),
        sharingStarted(),
    )

    override fun onCreate() {
        // distinctValues makes only a change to true refetch, so a repeated true does not fetch
        // again.
        observe({ isLoggedIn -> if (isLoggedIn) refreshHomeChargers() }, auth.isLoggedIn().distinctValues())
        observe({ status -> ixreTra.onChargeStatusChanged(status) }, chargeLogicStates)
        observe({ event -> support.onOngoingEvent(event) }, chargeLogic.ongoingEventFlow)
        observe({ refreshing.value = false }, chargeEvent)
        // This collector also receives chargeEvent's leading null at the start.
        observe({ event -> attachable.onChargeEvent(event) }, chargeEvent)
    }

    fun onAddFavouritesInfoClick() {
        launch {
            attachable.openAddFavouritesInfo()
        }
    }

    fun onKnownChargeCancel() {
        launch {
            // first() reads the current state once, at tap time.
            val state = chargerKnownState.first()
            // A charge that has already finished, the ChargedState case, is not cancelled.
            if (state is HomeChargingState && state !is ChargedState) {
                chargeLogic.cancelCharge()
            }
        }
    }

    fun refreshHomeChargers() {
        launch {
            ixreTra.getHomeChargers()
        }
    }

    /** ClickDispatcher's action 1, after it hides the buttons and shows the loading: the home chargers are fetched again, and the state that follows hides the loading. */
    fun submit() = refreshHomeChargers()

    /** The toolbar's end button: the home charger's settings. */
    fun onSettingsClicked() {
        // Without a saved charger the tap does nothing.
        val charger = knownChargerState.value ?: return
        launch { attachable.navigate(ChargerEditDestination(charger.stationId)) }
    }

    /** Swiped to charge: a charge on the home charger, through the charge logic as any charge; the home charger is its one charge point. */
    fun onSwipeToCharge() {
        val charger = knownChargerState.value ?: return
        launch {
            chargeLogic.startCharge(CurrentEventData(stationId = charger.stationId, evseId = charger.stationId, isPublicChargerFree = false,
                stationName = charger.name, stationAddress = charger.address, stationCity = charger.city), false)
        }
    }

    /** A swipe reached its end: the tab waits for the charge's next event. */
    fun onSwipeToChargeActive() {
        refreshing.value = true
    }

    /**
     * refreshing is not set here; onSwipeToEndActive sets it.
     */
    fun onSwipeToEnd() = chargeLogic.stopCharge()

    fun onSwipeToEndActive() {
        refreshing.value = true
    }

    /** Signed out: the login; signed in: the home charger setup. */
    fun loginOrAddCharger() {
        launch {
            // The login state is read once, at tap time.
            val destination = if (auth.isLoggedIn().first()) R.id.home_setup_graph else R.id.startup_navigation
            attachable.navigateWithoutArgs(ActionOnlyNavDirections(destination))
        }
    }

    /** Closes the ended charge's summary; its receipt counts as seen. */
    fun dismissSummary() {
        // The receipt is marked as seen before the value is cleared, because clearing it first
        // would lose its id; the null then turns the receipt flag in chargerKnownState to false.
        summary.newReceiptState.value?.let { summary.receiptShowed(it.id) }
        summary.newReceiptState.value = null
    }

    fun openUrlPrivateNoChargerLearnMore() = launch { attachable.openUrl(ResourceStringKeys.UrlPrivateSetupLearnMore) }

    fun openReimbursementDetails() = launch {
        attachable.navigateWithoutArgs(R.id.action_private_charge_to_home_setup_fleet_reimbursement_fragment,
            bundleOf("fromFragmentName" to "from_private_fragment"))
    }

    fun rebootCharger() {
        // The reboot goes to the saved charger's station and does nothing when none is saved.
        val charger = knownChargerState.value ?: return
        launch { chargerState.reboot(charger.stationId) }
    }

    fun showNoInfoExplanationDialog() = launch {
        attachable.navigateWithoutArgs(commonDialog(name = "NoInfoExplanation", titleResId = R.string.home_no_info_title,
            messageResId = R.string.home_no_info_message))
    }

    /** The charge that already runs, on the charging screen. */
    fun alreadyChargingPanel() = launch { attachable.navigateWithoutArgs(ActionOnlyNavDirections(R.id.charge)) }
}
