package fi.melranex.features.ixretra.ui

import android.content.Context
import coroutines.launchCoroutine as launch
import app.coroutines.BaseViewModel
import app.charging.display.ChargeContext
import app.charging.display.NoneState
import app.charging.display.map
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

    val loadingFlag = MutableStateFlow(false)

    val refreshing = MutableStateFlow(false)

    /**
     * This holds the first stored private charger, or null when the list is empty.
     */
    val knownChargerState = sharedState(
        null,
        scope(),
        userPreferences.privateChargers.map { it?.data?.firstOrNull() },
        sharingStarted(),
    )
    val chargeLogicStates = chargeLogic.chargeStatus
    /**
     * Nulls are dropped, and then a single null is emitted first. This lets the combine below
     * produce a value before any stop command arrives, because combine waits for every source to
     * emit once.
     */
    val chargeEvent = chargeLogic.stopCommandFlow
        .filter<StopCommand?> { it != null }
        .onStart { emit(null) }

    private val _chargerKnownState = combine(
        knownChargerState,
        chargeLogic.currentCharge,
        chargeLogicStates,
        chargeEvent,
    ) { homeCharger, charge, status, event ->
        ixreTra.getChargerKnownState(homeCharger, charge, status, event)
    }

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

    val uiState = sharedState(
        UiStates.NoHomeCharger,
        scope(),
        combine(auth.isLoggedIn(), knownChargerState) { isLoggedIn, homeCharger ->
            if (isLoggedIn && homeCharger != null) UiStates.HomeChargerAvailable else UiStates.NoHomeCharger
        },
        sharingStarted(),
    )

    val chargeState = sharedState(
        null,
        scope(),
        combine(chargeLogicStates, chargeLogic.isCurrentChargePrivate) { status, isCurrentChargePrivate ->
            status.takeIf { isCurrentChargePrivate }
        },
        sharingStarted(),
    )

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
        ),
        sharingStarted(),
    )

    override fun onCreate() {
        // Home chargers are reloaded whenever a logged-in value arrives, and logging out triggers
        // nothing.
        observe({ isLoggedIn -> if (isLoggedIn) refreshHomeChargers() }, auth.isLoggedIn().distinctValues())
        observe({ status -> ixreTra.onChargeStatusChanged(status) }, chargeLogicStates)
        observe({ event -> support.onOngoingEvent(event) }, chargeLogic.ongoingEventFlow)
        // Any stop command clears the refresh indicator, and so does the leading null from
        // chargeEvent.
        observe({ refreshing.value = false }, chargeEvent)
        observe({ event -> attachable.onChargeEvent(event) }, chargeEvent)
    }

    fun onAddFavouritesInfoClick() {
        launch {
            attachable.openAddFavouritesInfo()
        }
    }

    fun onKnownChargeCancel() {
        launch {
            // This reads one current value instead of collecting further updates.
            val state = chargerKnownState.first()
            // Only an unfinished home charge can be cancelled. A ChargedState or any other state
            // is ignored.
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

}
