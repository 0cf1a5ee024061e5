/*
 * ChargeLogic follows one charge from start to stop and publishes its state as flows for the
 * charging sheet. startCharge stores the event data, marks the start as called, calls
 * chargeApi.startCharge and then polls getLatestCharge in a loop. Each polled response updates
 * latestCharge, isCharging and, while the charge runs, chargeStatus. Most public flows are derived
 * from chargeStatus, latestCharge or currentCharge. A stop goes out on stopCommandFlow, and that
 * cancels the polling job and clears isCharging.
 */
package fi.melranex.logic.charging

import chargepoints.ChargePointInfo
import charging.ui.ChargeState
import chargestate.IdleState
import chargestate.StopCommand
import chargestate.StoppingState
import charging.ui.ChargeStartCommandCalled
import charging.ui.ChargeStopCommandCalled
import charging.ui.ChargeStopCommandWaitForResponse
import data.ChargeRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import app.v2g.serializers.V2GToggleRequest
import com.bumptech.glide.d_2
import charging.CurrentEventData as EventData
import charging.ui.ChargeInProgress
import domain.ChargeRepository
import fi.melranex.core.util.Flows
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.data.model.charging.EventTypes
import fi.melranex.features.v2g.V2gLogic
import charging2.GetLatestChargeResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import flows.createFlowsHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.KeyValueStore
import kotlin.reflect.typeOf

/**
 * The Flows delegate supplies the asState, launchDefault and scopeDefault helpers that the members
 * below rely on.
 */
class ChargeLogic(
    private val chargeRepository: ChargeRepository,
    private val localDataSource: UserPreferencesFlows,
    private val dataStore: KeyValueStore,
    private val v2gRepository: V2gLogic,
    private val chargeApi: ChargeApi,
) : Flows by createFlowsHandler() {
    private var pendingConnectorId: Int? = null
    /**
     * Set to the wall-clock time in milliseconds of the latest polled response.
     */
    var lastUpdateTime = 0L
    private var lastRequestTime = 0L
    var lastStatusTime = 0L
    /**
     * The running poll loop, if any; each polling start and each stop command cancels it, so only
     * one loop runs at a time.
     */
    private var updateRequestsJob: Job? = null

    val isCharging = MutableStateFlow(false)
    val currentCharge = MutableStateFlow<EventData?>(null)
    val currentConnectorId = MutableStateFlow<Int?>(null)
    /**
     * Counts poll requests, not answers: it rises before each request and is reset on a first
     * start attempt, at each polling start and on each change of the V2G setting.
     */
    val updateRequestCount = MutableStateFlow(0)
    private val isCanceling = MutableStateFlow(false)
    /**
     * Starts true and goes false as soon as the init collector receives chargeStatus's current
     * value.
     */
    private val isRefreshing = MutableStateFlow(true)
    /** The latest polled figures of the current charge. */
    val latestCharge = MutableStateFlow<GetLatestChargeResponse?>(null)
    /**
     * The wait after each response has been handled, so the gap between requests is handling time
     * plus this value.
     */
    var pollIntervalMillis = 2000L
    val updateTimeoutMillis = 10000L
    val chargeStatus = MutableStateFlow<ChargeState>(IdleState)
    /**
     * Has no replay or buffer, so emit suspends until every subscriber has received the command,
     * and a command sent with no subscriber is lost.
     */
    val stopCommandFlow = MutableSharedFlow<StopCommand>()

    /**
     * None while idle, and Charging for any other status.
     */
    val ongoingEventFlow =
        chargeStatus.map(::eventTypeOf).asState(EventTypes.None, scopeDefault, startedDefault)
    private val chargingEventFlow =
        chargeStatus.map(::eventTypeOf).asState(EventTypes.None, scopeDefault, startedDefault)

    val isCanceledCharge = d_2.f(chargeStatus, isCanceling) { state, canceling ->
        state == StoppingState || canceling
    }

    private val isStopRequested = MutableStateFlow(false)

    /** The sheet's view of the charge status. */
    enum class States { IDLE, STARTING, CHARGING, STOPPING }

    /** What the sheet reacts to: each polled status, and the end of a charge. */
    sealed class Events {
        data class ShowError(val error: Throwable) : Events()
        data class ShowConfirmation(val message: String) : Events()
        data class StatusUpdate(val charge: GetLatestChargeResponse) : Events()
        object Collapse : Events()
        object ChargeCompleted : Events()
        object Idle : Events()
        object RequestNotificationPermission : Events()
    }

    /** The charge being started, until the start request has been answered. */
    val pendingStart = MutableStateFlow<EventData?>(null)
    val states: StateFlow<States> = chargeStatus.map(::stateOf).asState(States.IDLE, scopeDefault, startedDefault)
    /**
     * latestCharge is a StateFlow, so a response equal to the previous one gives no new
     * StatusUpdate.
     */
    val events: Flow<Events> = merge(
        latestCharge.filterNotNull().map { Events.StatusUpdate(it) },
        stopCommandFlow.map { Events.ChargeCompleted },
    )
    val station = latestCharge.map { it?.station }
    val stateOfCharge = latestCharge.map { it?.stateOfCharge }
    val isStopping = states.map { it == States.STOPPING }
    /**
     * True while a start request is unanswered or the sheet's state is stopping.
     */
    val isProcessing = d_2.f(pendingStart, isStopping) { pending, stopping -> pending != null || stopping }
    val isLoading: StateFlow<Boolean> = isRefreshing

    /**
     * For example, ChargeStopCommandWaitForResponse maps to STOPPING, while IdleState and any
     * status not listed map to IDLE.
     */
    private fun stateOf(state: ChargeState) = when (state) {
        is ChargeInProgress -> States.CHARGING
        is ChargeStartCommandCalled -> States.STARTING
        StoppingState, is ChargeStopCommandCalled, is ChargeStopCommandWaitForResponse -> States.STOPPING
        else -> States.IDLE
    }

    /** Turns V2G off for the current charge, so it goes on as a regular charge. */
    suspend fun switchToRegular() {
        // Returns without a request when there is no current charge or it has no id.
        val chargeId = currentCharge.value?.id ?: return
        ((chargeRepository as ChargeRepositoryImpl).remoteDataSource.api as ApiV4Impl)
            .toggleV2G(V2GToggleRequest(false, chargeId))
    }

    init {
        // Every value of the V2G setting re-runs refreshOngoingCharge, which only changes the
        // status when no charge is stored.
        v2gRepository.v2gEnabledFlow.launchDefault { refreshOngoingCharge() }
        // Resets the count only when the setting actually changes, not when the same value is
        // repeated.
        v2gRepository.v2gEnabledFlow.distinctUntilChanged().launchDefault { updateRequestCount.value = 0 }
        stopCommandFlow.launchDefault { isCharging.value = false }
        stopCommandFlow.launchDefault { updateRequestsJob?.cancel(null) }
        chargeStatus.launchDefault { isRefreshing.value = false }
    }

    /**
     * True only when the stored private chargers include the current charge's station id; a
     * missing list gives false.
     */
    val isCurrentChargePrivate =
        d_2.f(localDataSource.privateChargers, currentCharge) { ixreTraPoints, charge ->
            ixreTraPoints?.data?.any { it.stationId == charge?.stationId } == true
        }
    /**
     * V2G counts only while charging on a known connector; the started-as flag below ignores
     * whether charging goes on.
     */
    val isCurrentChargeV2g = d_2.h(v2gRepository.v2gEnabledFlow, currentConnectorId, isCharging)
            { isV2gEnabled, connectorId, charging -> isV2gEnabled && connectorId != null && charging }
    val isCurrentChargeStartedAsV2g = d_2.f(v2gRepository.v2gEnabledFlow, currentConnectorId)
        { isV2gEnabled, connectorId -> isV2gEnabled && connectorId != null }
    /**
     * An event is ongoing when the status is anything but idle, or when the stored ongoing-event
     * flag is set.
     */
    val isEventOngoing = d_2.f(chargeStatus, localDataSource.ongoingChargeEvent)
    { state, event -> state != IdleState || event }

    /** Publishes the stop command and moves to [status] when a stop is in progress. */
    private suspend fun chargeStopCommandSucceed(status: ChargeState) {
        // Outside StoppingState nothing is emitted and the status stays as it is, so a cancel only
        // completes a stop already under way.
        if (chargeStatus.value == StoppingState) {
            stopCommandFlow.emit(StopCommand)
            chargeStatus.value = status
        }
    }

    private suspend fun getInitialEventData(
        paymentInfo: ChargePointInfo,
        station: StationDetailsDto?
    ): EventData {
        val ixreTraPoints =
            localDataSource.privateChargers.firstOrNull()?.data ?: emptyList()

        val stationName = if (ixreTraPoints.any { it.stationId == paymentInfo.stationId })
            paymentInfo.station?.alias
        else null

        // Station details take priority; without a matching EVSE the payment info's free flag
        // decides.
        val evse = station?.evses?.firstOrNull { it.id == paymentInfo.evseId }
        val isFree = if (evse != null) {
            // The EVSE carries one price list, for V2G charges as well.
            val prices = evse.pricing
            // Reservation fees and zero prices are left out, so the charge is free only when no
            // positive price remains; a single price of 25 cents gives false, and a list holding
            // only a reservation fee gives true.
            prices.filter { !it.name.contains("reservation") }
                .filter { it.priceCents > 0.0 }
                .sumOf { it.priceCents } == 0.0
        } else {
            paymentInfo.isFree
        }

        // The stored event may be null, and it is then never reused.
        val effectiveEventToStart =
            dataStore.observe<EventData>("CurrentEventData", typeOf<EventData>()).first()

        // A negative id means the event is not known yet, so reuse the stored charging event of the same station
        val eventId =
            if (paymentInfo.eventId < 0) {
                // For example, eventId -1 with a stored Charging event of the same station with id
                // 42 gives 42; another station, another type or a null id gives -1.
                if (effectiveEventToStart != null &&
                    effectiveEventToStart.stationId == paymentInfo.stationId &&
                    effectiveEventToStart.eventType == EventTypes.Charging
                ) effectiveEventToStart.id ?: -1 else -1
            } else paymentInfo.eventId

        // Without a station address this joins the non-null street and city, so a missing street
        // gives the city alone and two missing values give an empty string.
        val subLocationMability =
            station?.address ?: listOfNotNull(
                paymentInfo.station?.street,
                paymentInfo.station?.city
                    ?: paymentInfo.city
            ).joinToString(", ")

        val city = station?.city ?: paymentInfo.city

        return EventData(
            stationId = paymentInfo.stationId,
            connectorId = paymentInfo.connectorId,
            evseId = paymentInfo.evseId,
            id = eventId,
            isPublicChargerFree = isFree,
            stationName = station?.name ?: paymentInfo.name,
            stationAddress = subLocationMability,
            stationCity = city,
            privateStationName = stationName,
        )
    }

    private fun startUpdateRequests() {
        // Cancels any earlier loop before the new one starts, so two loops never update the same
        // flows.
        updateRequestsJob?.cancel(null)
        lastRequestTime = System.currentTimeMillis()
        updateRequestCount.value = 0
        // The loop never ends by itself; only cancellation stops it, or a throw from
        // getLatestCharge, which ends the flow.
        val updateRequestsFlow = flow<GetLatestChargeResponse> {
            while (true) {
                updateRequestCount.value = updateRequestCount.value + 1
                emit(chargeApi.getLatestCharge())
                delay(pollIntervalMillis)
            }
        }
        updateRequestsJob = updateRequestsFlow.launchDefault(::onStatusUpdate)
    }

    /**
     * A response that is not in progress clears isCharging but leaves chargeStatus as it was.
     */
    private suspend fun onStatusUpdate(response: GetLatestChargeResponse) {
        lastUpdateTime = System.currentTimeMillis()
        latestCharge.value = response
        isCharging.value = response.inProgress
        if (response.inProgress) {
            chargeStatus.value = ChargeInProgress.INSTANCE
            // The running charge's id, which its odometer note, receipt check and V2G switch name.
            currentCharge.value?.id = response.id
        }
    }

    private fun eventTypeOf(state: ChargeState) =
        if (state == IdleState) EventTypes.None else EventTypes.Charging

    /**
     * With no current charge the connector is compared with null.
     */
    fun isChargingConnector(connectorId: Int?) =
        ongoingEventFlow.value == EventTypes.Charging && currentCharge.value?.connectorId == connectorId

    /**
     * Re-evaluated whenever the event type or the current charge changes; the type and all three
     * ids must match.
     */
    fun isOnGoingEventForConnector(
        destinationId: Int?,
        evseId: Int?,
        connectorId: Int?,
        eventType: EventTypes
    ) = d_2.f(
        ongoingEventFlow,
        currentCharge
    ) { currentEventType, currentCharge ->
        currentEventType == eventType
                && (currentCharge?.stationId == destinationId
                && currentCharge?.evseId == evseId
                && currentCharge?.connectorId == connectorId)
    }

    /**
     * Only clears the status when no charge is stored; a stored charge keeps whatever status it
     * has.
     */
    suspend fun refreshOngoingCharge() = withContext(Dispatchers.IO) {
        isRefreshing.value = true
        if (currentCharge.value == null) {
            chargeStatus.value = IdleState
        }
        isRefreshing.value = false
    }

    suspend fun startCharge(
        response: EventData,
        isFirstAttempt: Boolean
    ) {
        withContext(Dispatchers.IO) {
            if (isFirstAttempt) {
                updateRequestCount.value = 0
            }
            // Kept so that a failed start can restore the charge and connector that were current
            // before.
            val previous = currentCharge.value to currentConnectorId.value
            currentCharge.value = response
            currentConnectorId.value = response.connectorId
            pendingStart.value = response
            // The start command runs until the polled charge is in progress; a refused start leaves the charge as it was.
            chargeStatus.value = ChargeStartCommandCalled.INSTANCE
            // On failure the status goes idle and the earlier values come back before the error is
            // rethrown; pendingStart is cleared in both cases, and polling starts only after a
            // successful request.
            try {
                chargeApi.startCharge(response, isFirstAttempt)
            } catch (e: Throwable) {
                chargeStatus.value = IdleState
                currentCharge.value = previous.first
                currentConnectorId.value = previous.second
                throw e
            } finally {
                pendingStart.value = null
            }
            startUpdateRequests()
        }
    }

    suspend fun cancelCharge() {
        withContext(Dispatchers.IO) {
            try {
                // Cleared isCharging and the canceling flag make isCanceledCharge true until the
                // finally block runs.
                isCanceling.value = true
                isCharging.value = false
                chargeStopCommandSucceed(IdleState)
                pendingConnectorId = null
            } finally {
                isCanceling.value = false
            }
        }
    }

    fun stopCharge() {
        // Emits without checking the status; the stopped charge leaves the status idle.
        scopeDefault.launch {
            // With no current charge no stop request is sent, yet the stop command is still
            // emitted and the status becomes idle.
            currentCharge.value?.let { chargeApi.stopCharge(it, null) }
            stopCommandFlow.emit(StopCommand)
            chargeStatus.value = IdleState
        }
    }

}
