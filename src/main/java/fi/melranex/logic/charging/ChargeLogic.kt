package fi.melranex.logic.charging

import fi.melranex.logic.charging.ChargeApi
import chargepoints.ChargePointInfo
import charging.ui.ChargeState
import chargestate.IdleState
import chargestate.StopCommand
import chargestate.StoppingState
import com.bumptech.glide.d_2
import combining.ScopedMappedFlow
import coroutinehelpers.runWith
import coroutinekit.DispatcherSet
import coroutinekit.LaunchedJob
import events.EventData
import fi.melranex.data.local.LocalDataSource
import fi.melranex.data.model.charging.EventTypes
import fi.melranex.features.v2g.V2gRepository
import fi.melranex.sharedlogic.feature.auth.domain.AuthRepository
import fi.melranex.sharedlogic.feature.home.charger.domain.ChargerRepository
import charging2.GetLatestChargeResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import flowkit.BlockFlow
import flowkit.sharedFlowOf
import flowkit.stateFlowOf
import flowops.distinctValues
import formatting.AddressFormat
import formatting.ChargePointRules
import homecharger.HomeChargerRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import launching.launchTask
import mapping.MappedFlow
import network.NetworkClient
import scopes.FlowOwner
import scopes.FlowOwners
import stations.StationRepository
import storage.KeyValueStore
import kotlin.reflect.typeOf

/**
 * Holds the current charge as flows; polling, stop and cancel all go through the status and
 * stop-command flows below.
 */
class ChargeLogic(
    private val chargeRepository: ChargeRepository,
    private val odometerRepository: OdometerRepository,
    private val stationRepository: StationRepository,
    private val localDataSource: LocalDataSource,
    private val dataStore: KeyValueStore,
    private val networkClient: NetworkClient,
    private val v2gRepository: V2gRepository,
    private val chargeApi: ChargeApi,
    private val authRepository: AuthRepository,
    private val homeChargerRepository: HomeChargerRepository,
    private val chargerRepository: ChargerRepository,
) : FlowOwner by FlowOwners.logic() {
    private var pendingConnectorId: Int? = null
    /**
     * Set on every polled status response; lastRequestTime is set when polling starts.
     */
    var lastUpdateTime = 0L
    private var lastRequestTime = 0L
    var lastStatusTime = 0L
    private var updateRequestsJob: LaunchedJob? = null

    private val isCharging = stateFlowOf(false)
    private val currentCharge = stateFlowOf<EventData?>(null)
    private val currentConnectorId = stateFlowOf<Int?>(null)
    private val updateRequestCount = stateFlowOf(0)
    private val isCanceling = stateFlowOf(false)
    private val isRefreshing = stateFlowOf(true)
    var pollIntervalMillis = 2000L
    val updateTimeoutMillis = 10000L
    private val chargeStatus = stateFlowOf<ChargeState>(IdleState)
    private val stopCommandFlow = sharedFlowOf<StopCommand>()

    private val ongoingEventFlow =
        MappedFlow(chargeStatus, 19).toStateFlow(EventTypes.None, scope, sharingStarted)
    private val chargingEventFlow =
        ScopedMappedFlow(19, chargeStatus, this).toStateFlow(EventTypes.None, scope, sharingStarted)

    private val isCanceledCharge = d_2.f(chargeStatus, isCanceling) { state, canceling ->
        state == StoppingState || canceling
    }

    private val isStopRequested = stateFlowOf(false)

    init {
        // Every V2G setting value triggers a refresh, while only a changed value resets the
        // request counter.
        authRepository.isV2gEnabled().collectIn { refreshOngoingCharge() }
        MappedFlow(distinctValues(authRepository.isV2gEnabled()), 20).collectIn { updateRequestCount.value = 0 }
        // Any stop command clears isCharging and cancels polling, whoever emits it.
        stopCommandFlow.collectIn { isCharging.value = false }
        stopCommandFlow.collectIn { updateRequestsJob?.cancel(null) }
        // Any status value ends a pending refresh, so the initial true lasts only until the first
        // status arrives.
        chargeStatus.collectIn { isRefreshing.value = false }
    }

    val currentChargeIsPrivate =
        d_2.f(localDataSource.ixreTraPoints, currentCharge) { ixreTraPoints, charge ->
            ixreTraPoints?.chargePoints?.any { it.evseId == charge?.evseId } == true
        }
    val isCurrentChargeV2g = d_2.h(authRepository.isV2gEnabled(), currentConnectorId, isCharging)
            { isV2gEnabled, connectorId, charging -> isV2gEnabled && connectorId != null && charging }
    val isCurrentChargeStartedAsV2g = d_2.f(authRepository.isV2gEnabled(), currentConnectorId)
        { isV2gEnabled, connectorId -> isV2gEnabled && connectorId != null }
    val isEventOngoing = d_2.f(chargeStatus, localDataSource.currentEvent)
    { state, event -> state != IdleState || event != null }

    /** Publishes the stop command and moves to [status] when a stop is in progress. */
    private suspend fun chargeStopCommandSucceed(status: ChargeState) {
        // Outside StoppingState nothing is emitted and the status is kept, so this never forces a
        // state change.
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
            localDataSource.ixreTraPoints.firstOrNull()?.chargePoints ?: emptyList()

        // The station alias is shown only for the user's private charge points.
        val stationName = if (ixreTraPoints.any { it.evseId == paymentInfo.evseId })
            paymentInfo.station?.alias
        else null

        val evse = station?.evses?.firstOrNull { it.id == paymentInfo.evseId }
        // Reservation fees and non-positive prices are ignored, so the charge counts as free when
        // no other positive price exists. For example, [reservation 2.0, energy 0.0] is free, and
        // an empty list is free too.
        val isFree = if (evse != null) {
            val isV2gEnabled = authRepository.isV2gEnabled().first()
            val prices = (if (isV2gEnabled) evse.v2gPrices else evse.prices) ?: emptyList()
            prices.filter { !it.type.contains("reservation") }
                .filter { it.price > 0.0 }
                .sumOf { it.price } == 0.0
        } else {
            // Used when the station details or the matching EVSE are not available.
            ChargePointRules.isFree(paymentInfo)
        }

        val effectiveEventToStart =
            dataStore.observe<EventData>("CurrentEventData", typeOf<EventData>()).first()

        // A negative id means the event is not known yet, so reuse the stored charging event of the same station
        val eventId =
            if (paymentInfo.eventId < 0) {
                // Otherwise -1 keeps the event unknown.
                if (effectiveEventToStart != null &&
                    effectiveEventToStart.stationId == paymentInfo.stationId &&
                    effectiveEventToStart.eventType == EventTypes.Charging
                ) effectiveEventToStart.eventId else -1
            } else paymentInfo.eventId

        // The station address wins. Otherwise street and city are joined, taking the city from the
        // station info first and the payment info second.
        val subLocationMability =
            station?.address ?: AddressFormat.join(
                paymentInfo.station?.street,
                paymentInfo.station?.city
                    ?: paymentInfo.city
            )

        val city = station?.city ?: paymentInfo.city

        return EventData(
            stationId = paymentInfo.stationId,
            connectorId = paymentInfo.connectorId,
            chargePoint = null,
            evseId = paymentInfo.evseId,
            eventId = eventId,
            isFree = isFree,
            description = paymentInfo.description,
            name = station?.name ?: paymentInfo.name,
            address = subLocationMability,
            city = city,
            alias = stationName,
        )
    }

    private fun startUpdateRequests() {
        // Cancels the previous polling job so only one collector updates the counter and
        // timestamps.
        updateRequestsJob?.cancel(null)
        lastRequestTime = System.currentTimeMillis()
        updateRequestCount.value = 0
        val updateRequestsFlow = BlockFlow<GetLatestChargeResponse> {
            updateRequestCount.value = updateRequestCount.value + 1
        }
        updateRequestsJob = updateRequestsFlow.collectIn(::onStatusUpdate) as LaunchedJob
    }

    private suspend fun onStatusUpdate(response: GetLatestChargeResponse) {
        lastUpdateTime = System.currentTimeMillis()
    }

    /**
     * With no current charge, a null connectorId still matches, so the event type check is what
     * rules it out.
     */
    fun isChargingConnector(connectorId: Int?) =
        ongoingEventFlow.value == EventTypes.Charging && currentCharge.value?.connectorId == connectorId

    /**
     * All three ids must match exactly; null ids compare equal to a missing current charge.
     */
    fun isOnGoingEventForConnector(
        chargePointPrivate: Int?,
        chargePointId: Int?,
        connectorId: Int?,
        eventType: EventTypes
    ) = d_2.f(
        ongoingEventFlow,
        currentCharge
    ) { currentEventType, currentCharge ->
        currentEventType == eventType
                && (currentCharge?.chargePoint == chargePointPrivate
                && currentCharge?.stationId == chargePointId
                && currentCharge?.connectorId == connectorId)
    }

    suspend fun refreshOngoingCharge() = runWith(DispatcherSet.background) {
        isRefreshing.value = true
        // Only a missing charge drops the status to idle; an existing one is left as is.
        if (currentCharge.value == null) {
            chargeStatus.value = IdleState
        }
        isRefreshing.value = false
    }

    suspend fun startCharge(
        response: EventData,
        isFirstAttempt: Boolean
    ) {
        runWith(DispatcherSet.background) {
            // Retries keep counting requests from the first attempt.
            if (isFirstAttempt) {
                updateRequestCount.value = 0
            }
            currentCharge.value = response
            currentConnectorId.value = response.connectorId
            startUpdateRequests()
        }
    }

    suspend fun cancelCharge() {
        runWith(DispatcherSet.background) {
            // The finally block clears isCanceling even if emitting the stop command fails or is
            // cancelled.
            try {
                isCanceling.value = true
                isCharging.value = false
                // Takes effect only while a stop is in progress.
                chargeStopCommandSucceed(IdleState)
                pendingConnectorId = null
            } finally {
                isCanceling.value = false
            }
        }
    }

    fun stopCharge() {
        // Emits without checking the status, so chargeStatus is left unchanged here.
        launchTask { stopCommandFlow.emit(StopCommand) }
    }

}
