/*
 * Builds the vehicle-to-grid options for a start-charging request from a ready-by hour and a
 * desired charge level. Each value comes from an in-memory override when one is set, and otherwise
 * from the local preference store, which is filled from the remote settings once the login flow
 * reports true. Saving writes the store, refreshes the overrides, logs an analytics event and then
 * sends the settings to the API. The feature counts as enabled only when the user is logged in and
 * the build's boolean resource is true.
 */
package fi.melranex.features.v2g

import analytics.AnalyticsTrackerWrapper
import android.content.Context
import network.client.ApiV4
import fi.melranex.R
import charging2.StartChargingRequestBody
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.core.util.Flows
import flows.createFlowsHandler
import formatting.DateFormats
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.v2g.serializers.V2GSettingResponse

class V2gLogic(
    private val localStore: UserPreferencesFlows,
    private val remoteApi: ApiV4,
    private val analytics: AnalyticsTrackerWrapper,
    private val context: Context,
    private val authSession: IsLoggedInUseCase
) : Flows by createFlowsHandler() {

    /**
     * Used for the request's time only while it is still in the future; otherwise the stored
     * hour's next occurrence is used.
     */
    var readyBy: Date? = null
    var desiredCharge: Int? = null

    init {
        // Only true values reach loadValues, so nothing is fetched while logged out.
        authSession.isLoggedIn()
            .filter { it }
            .launchDefault { loadValues() }
    }

    // V2G is only available to logged-in users when the build enables it
    val v2gEnabledFlow = authSession.isLoggedIn().map { loggedIn ->
        loggedIn && context.resources.getBoolean(R.bool.enable_v2g)
    }

    /**
     * When disabled, the body is returned untouched; when v2g is false, only the flag changes;
     * when true, the charge level and ISO-formatted ready time are filled in.
     */
    suspend fun applyV2gForStartChargeApiIfNeeded(
        startCharging: StartChargingRequestBody,
        v2g: Boolean
    ): StartChargingRequestBody = if (!v2gEnabled()) startCharging else if (!v2g) startCharging.copy(
        v2g = v2g,
        stateOfCharge = startCharging.stateOfCharge,
        timeAvailable = startCharging.timeAvailable
    ) else startCharging.copy(
        v2g = v2g,
        stateOfCharge = getDesiredCharge(),
        timeAvailable = DateFormats.isoDateTimeZone.format(readyBy?.takeIf { it.after(Date()) } ?: getV2gReadyByValueAsTime()) ?: ""
    )

    /**
     * Example: stored hour 7 at 09:30 gives today 07:00, which is past, so one day is added to
     * give tomorrow 07:00.
     */
    suspend fun getV2gReadyByValueAsTime() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, localStore.v2gReadyBy.first().toInt())
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.run {
        while (time.before(Date())) {
            add(Calendar.DAY_OF_YEAR, 1)
        }
        time
    }

    suspend fun getDesiredCharge() = desiredCharge ?: localStore.v2gDesiredCharge.first()

    // Falls back to the stored values, or the store's defaults, when the remote settings cannot be loaded or stored
    private suspend fun loadValues() {
        // Any failure, whether from the API or from a store write, leaves what the store holds (7 and 90 until the user
        // saves her own); a cancellation is passed on.
        try {
            val v2g = remoteApi.v2gGetSettings()
            // Double to Int truncates, so a stop time of 7.9 is stored as hour 7.
            localStore.setV2gReadyBy(v2g.stopTime.toInt())
            localStore.setV2gDesiredCharge(v2g.chargeLevel.toInt())
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
        }
    }

    suspend fun saveValues(readyBy: Int, desiredCharge: Int) {
        localStore.setV2gReadyBy(readyBy)
        localStore.setV2gDesiredCharge(desiredCharge)
        // Must follow the store write, because the time is computed from the stored hour.
        this.readyBy = getV2gReadyByValueAsTime()
        this.desiredCharge = desiredCharge

        analytics.logEvent(
            "v2g_settings_saved_globally", mapOf(
                "ready_by" to readyBy,
                "desired_charge" to desiredCharge
            )
        )

        // The remote save comes last and is not caught, so a failure propagates after the local
        // state has already been updated.
        remoteApi.v2gSaveSettings(V2GSettingResponse(desiredCharge.toDouble(), readyBy.toDouble()))
    }

    /**
     * Reads the current login state once rather than observing it.
     */
    suspend fun v2gEnabled() = authSession.isLoggedIn().first() && context.resources.getBoolean(R.bool.enable_v2g)

    suspend fun isV2gEnabled() = v2gEnabled()
}
