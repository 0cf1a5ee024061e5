/*
 * Wraps an AnalyticsTracker and forwards all of its members to the delegate. The two added helpers
 * build parameter maps and send them through the top-level logEvent, not through the delegate.
 */
package analytics

import eventlog.logEvent
import app.constant.AnalyticsEvents

class AnalyticsTrackerWrapper(
    private val delegate: AnalyticsTracker,
) : AnalyticsTracker by delegate {
    fun logChargeEvent(chargeId: Int, id: Int, evseId: Int, connectorId: Int) {
logEvent(
            AnalyticsEvents.actualCharge,
            mapOf(
                "charge_id" to chargeId,
                "id" to id,
                "evse_id" to evseId,
                "connector_id" to connectorId,
            ),
        )
    }

    /**
     * The action value is fixed, so every failure is logged as a refresh of an ongoing charge;
     * error may be null.
     */
    fun logStationDetailsFetchFailure(stationId: String, error: String?) {
logEvent(
            AnalyticsEvents.stationDetailsFetchFailure,
            mapOf(
                "action" to "Refresh ongoing charge",
                "stationId" to stationId,
                "error" to error,
            ),
        )
    }

}
