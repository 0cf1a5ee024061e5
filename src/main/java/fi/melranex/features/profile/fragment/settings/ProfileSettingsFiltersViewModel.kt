package fi.melranex.features.profile.fragment.settings

import analytics.AnalyticsTrackerWrapper
import app.coroutines.BaseViewModel
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

/**
 * The map filters of the settings screen: socket types, power range, third-party, roaming and
 * free stations. Each toggle is a flow that the binding reads and writes; changes go to the stored
 * UserSettings.
 */
class ProfileSettingsFiltersViewModel(
    private val analytics: AnalyticsTrackerWrapper,
    val localStore: UserPreferencesFlows,
    val attachableHost: NavigationViewModel,
) : BaseViewModel(0) {

    val userSettings = localStore.userSettings

    @JvmField val chademoSocket = MutableStateFlow(false)
    @JvmField val comboEuSocket = MutableStateFlow(false)
    @JvmField val type1Socket = MutableStateFlow(false)
    @JvmField val type2Socket = MutableStateFlow(false)
    @JvmField val type3Socket = MutableStateFlow(false)
    val schukoSocket = MutableStateFlow(false)
    val typeJSocket = MutableStateFlow(false)

    /** The one switch of both domestic socket types (Schuko and Type J). */
    @JvmField val domesticSockets = MutableStateFlow(false)

    @JvmField val thirdPartyStations = MutableStateFlow(false)
    @JvmField val roamingStations = MutableStateFlow(false)
    @JvmField val freeChargingStations = MutableStateFlow(false)

    /** Slider positions of the power range, 0..5. */
    val powerMin = MutableStateFlow(0)
    val powerMax = MutableStateFlow(5)

    @JvmField val powerTitle: StateFlow<String> =
        combine(powerMin, powerMax) { start, end -> getTitle(start, end) }.asState(getTitle(0, 5))

    /** True while the stored settings are being loaded into the flows. */
    var isClosed = false

    /** True while the range slider is moved, until the range is submitted. */
    var isUpdating = false

    private val socketFlows = mapOf(
        "CHAdeMO" to chademoSocket,
        "CCS" to comboEuSocket,
        "Type 1" to type1Socket,
        "Mennekes" to type2Socket,
        "Type 3" to type3Socket,
        "Schuko" to schukoSocket,
        "Type J" to typeJSocket,
    )

    /** The kW value that a slider position stands for. */
    val Int.formatPowerLabel get() = POWER_STEPS.getOrElse(this) { POWER_STEPS.last() }

    override fun onCreate() {
        launchJob {
            val sockets = userSettings.first().filterSocketTypes
            socketFlows.forEach { (name, flow) -> flow.value = sockets[name] ?: false }
            socketFlows.forEach { (name, flow) ->
                flow.drop(1).launchDefault { updateSocket(name, it) }
            }
        }
        isBothDomesticEnabled.launchDefault { domesticSockets.value = it }
        thirdPartyStations.drop(1).launchDefault { updateThirdPartyStations(it) }
        roamingStations.drop(1).launchDefault { updateRoamingStations(it) }
        freeChargingStations.drop(1).launchDefault { updateFreeChargingStationFilter(it) }
    }

    suspend fun updateSocket(socketType: Any, isEnabled: Boolean) {
        localStore.updateUserSettings {
            it.copy(filterSocketTypes = it.filterSocketTypes.toMutableMap().apply {
                put(socketType.toString(), isEnabled)
            })
        }
    }

    private companion object {
        val POWER_STEPS = listOf(0, 11, 20, 50, 100, 175)
    }
}
