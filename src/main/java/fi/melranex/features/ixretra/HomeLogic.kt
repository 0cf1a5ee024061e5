/*
 * Serves the home tab's data about the user's home chargers: it reads the stored chargers from the
 * preference flows, refreshes them from the network at most once every five seconds, and keeps two
 * alert flags. At start it watches the login flow: a logout clears both flags, and a login
 * refreshes the notifications. Network calls reach the API by casting each data source's
 * repository to HomeChargerRepositoryImpl, and results are written to the SharedPreferencesStore
 * under fixed keys. The methods share lastFetchTime; delete, editCharger and onChargeStatusChanged
 * set it to zero so that the next getHomeChargers call fetches again.
 */
package fi.melranex.features.ixretra

import homecharger.ChargerListDataSource
import homecharger.ChargerSetupService
import homecharger.IxreTraApi
import homecharger.IxreTraRepository
import homecharger.StartingState

import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler

import helpers.DateUtils

import charging2.GetLatestChargeResponse

import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import ixretra.Charger
import ixretra.GetHomeChargersResponse
import ixretra.HomeChargerUpdateRequestBody

import java.util.Date

import app.charging.display.BaseDisplayable
import app.charging.display.ChargingState
import app.charging.display.DeviceErrorState
import app.charging.display.DisabledState
import app.charging.display.EndingChargeState
import app.charging.display.FreeState
import app.charging.display.InUseState
import app.charging.display.NoneState
import app.charging.display.OfflineState
import app.constant.SmartHomeChargerMetaStatus
import charging.CurrentEventData
import charging.ui.ChargeInProgress
import charging.ui.ChargeStartCommandCalled
import charging.ui.ChargeState
import chargestate.StopCommand
import chargestate.StoppingState

class HomeLogic(
    val localStore: UserPreferencesFlows,
    private val authRepository: IsLoggedInUseCase,
    private val editChargerUseCase: ChargerSetupService,
    private val chargerDataSource: IxreTraApi,
    private val notificationDataSource: ChargerListDataSource,
    private val deleteDataSource: IxreTraRepository,
) : CoroutineLauncher by createFlowsHandler() {

    /**
     * Epoch milliseconds of the last successful fetch in getHomeChargers; zero makes the next call
     * fetch.
     */
    private var lastFetchTime: Long = 0L

    /**
     * Within this class it becomes true only in refreshHomeChargerNotifications, and false only
     * when the login flow reports a logout.
     */
    val hasNewChargerAlerts = MutableStateFlow(false)

    val hasNewReceiptAlerts = MutableStateFlow(false)

    init {
        // The same login flow has two collectors: this one clears the alerts on logout, and the
        // next one refreshes them on login.
        authRepository.isLoggedIn().launchDefault { loggedIn ->
            if (!loggedIn) {
                hasNewChargerAlerts.value = false
                hasNewReceiptAlerts.value = false
            }
        }
        authRepository.isLoggedIn().launchDefault { isLoggedIn ->
            if (isLoggedIn) {
                refreshHomeChargerNotifications()
            }
        }
    }

    suspend fun getHomeCharger(stationId: Int?): Charger? {
        // Reads only the current stored value, so a store with no data gives null; with a null
        // stationId the first stored charger is returned.
        val homeChargers = localStore.privateChargers.first()?.data ?: return null
        return homeChargers.firstOrNull { stationId == null || it.stationId == stationId }
    }

    suspend fun getHomeChargers(): Flow<GetHomeChargersResponse?> {
        val homeChargers = localStore.privateChargers
        val result: Flow<GetHomeChargersResponse?> = flow {
            // The flow replays the stored chargers, so data written to the store below reaches
            // collectors of the returned flow.
            emitAll(homeChargers)
        }
        // Example: a fetch at 10 000 ms and a call at 13 000 ms gives 3000 < 5000, so the stored
        // data is returned; a call at 15 000 ms gives 5000, which is not below 5000, so it
        // fetches.
        val isFresh = System.currentTimeMillis() - lastFetchTime < 5000L

        // Skip if data is fresh enough
        if (isFresh) return result

        // If this call throws, lastFetchTime keeps its old value and the next call fetches again.
        val data = ((chargerDataSource.repository as HomeChargerRepositoryImpl).networkModule.apiV4 as ApiV4Impl)
            .getHomeChargers()
        lastFetchTime = System.currentTimeMillis()
        (localStore.store as SharedPreferencesStore).put("PrivateChargers", data)
        // Each fetch also refreshes the alert flags.
        refreshHomeChargerNotifications()

        return result
    }

    /**
     * Finds the earliest ownedSince date among the stored chargers; it returns null when nothing
     * is stored or the list is empty.
     */
    suspend fun getSinceOwned(): Comparable<*>? {
        val homeChargers = localStore.privateChargers.first()?.data ?: return null
        val iterator = homeChargers.iterator()
        if (!iterator.hasNext()) return null
        // The first charger gives the starting minimum; a later one replaces it only when strictly
        // earlier, so on a tie the first one stays.
        var earliest = DateUtils.parseDate(iterator.next().ownedSince)
        while (iterator.hasNext()) {
            val ownedSince = DateUtils.parseDate(iterator.next().ownedSince)
            if (earliest > ownedSince) {
                earliest = ownedSince
            }
        }
        return earliest
    }

    suspend fun isHomeChargerReceipt(receipt: GetLatestChargeResponse?): Boolean {
        val homeChargers = localStore.privateChargers.first()?.data
            ?: return false
        // A null receipt is never a home-charger receipt; the match compares the station ids.
        return receipt != null && homeChargers.any { it.stationId == receipt.stationId }
    }

    suspend fun refreshHomeChargerNotifications() {
        // When logged out it returns before any request, and the stored timestamp does not move.
        val isLoggedIn = authRepository.isLoggedIn().first()
        if (!isLoggedIn) return

        val timestamp = localStore.lastTimestampHomeChargerNotifications
        val lastTimestamp = timestamp.first()

        val notifications = ((notificationDataSource.repository as HomeChargerRepositoryImpl).networkModule.apiV4 as ApiV4Impl)
            .getHomeChargerNotifications(lastTimestamp)

        // Flags are only raised here; empty lists leave a flag that is already true as it is.
        if (notifications.data.newChargers.isNotEmpty()) {
            hasNewChargerAlerts.value = true
        }
        if (notifications.data.receiptNotifications.isNotEmpty()) {
            hasNewReceiptAlerts.value = true
        }

        // Seconds since the epoch, e.g. 12 345 ms gives 12; it is stored even when both lists are
        // empty, and the next refresh sends it.
        val now = Date().time / 1000
        (localStore.store as SharedPreferencesStore).put("LAST_TIMESTAMP_HOME_CHARGER_NOTIFICATIONS", now)
    }

    suspend fun delete(stationId: String) {
        ((deleteDataSource.repository as HomeChargerRepositoryImpl).networkModule.apiV4 as ApiV4Impl)
            .deleteHomeCharger(stationId)
        // Without this reset, getHomeChargers could return the stored list, still holding the
        // deleted charger, for up to five seconds.
        lastFetchTime = 0L
    }

    suspend fun editCharger(stationId: Int, data: HomeChargerUpdateRequestBody) {
        editChargerUseCase.invoke(
            stationId,
            data,
        )
        // If invoke throws, this reset is skipped.
        lastFetchTime = 0L
    }

    /** The home tab's charger state: this app's own charge on [homeCharger] while it starts, runs or stops, else the charger's reported status. */
    fun getChargerKnownState(homeCharger: Charger?, charge: CurrentEventData?, status: ChargeState, event: StopCommand?): BaseDisplayable {
        // With no charger the result is NoneState, whatever the charge is.
        if (homeCharger == null) return NoneState.INSTANCE
        // The app's own charge counts only when it is on this charger; StoppingState is matched by
        // equality, the other two by type, and any other status falls through to the charger's
        // reported status.
        if (charge?.stationId == homeCharger.stationId) {
            when {
                status == StoppingState -> return EndingChargeState.INSTANCE
                status is ChargeStartCommandCalled -> return StartingState
                status is ChargeInProgress -> return ChargingState.INSTANCE
            }
        }
        // A null meta or an unlisted status gives FreeState.
        return when (homeCharger.meta?.status) {
            SmartHomeChargerMetaStatus.charging -> ChargingState.INSTANCE
            SmartHomeChargerMetaStatus.inuse -> InUseState.INSTANCE
            SmartHomeChargerMetaStatus.error -> DeviceErrorState.INSTANCE
            SmartHomeChargerMetaStatus.offline -> OfflineState.INSTANCE
            SmartHomeChargerMetaStatus.disabled -> DisabledState.INSTANCE
            else -> FreeState.INSTANCE
        }
    }

    /** While loading nothing is known yet. An ended charge's receipt changes nothing: the tab draws no ended state, and offers the next charge. */
    fun resolveKnownState(knownState: BaseDisplayable, hasNewReceipt: Boolean, isLoading: Boolean): BaseDisplayable = when {
        isLoading -> NoneState.INSTANCE
        else -> knownState
    }

    /** A changed charge status makes the stored chargers' status stale: they are fetched again, so a stopped charge's charger reads as it reports. */
    fun onChargeStatusChanged(status: ChargeState) {
        // Reset before launching, so the launched call always fetches; runCatching swallows a
        // failed fetch so the detached job does not throw.
        lastFetchTime = 0L
        launchDetached { runCatching { getHomeChargers() } }
    }
}
