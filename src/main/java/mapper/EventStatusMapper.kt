package mapper

import app.ui.helpers.InputChecks
import charging.CurrentEventData
import charging2.GetLatestChargeResponse
import items.ChargeStatsState
import java.time.Instant

/**
 * Combines the charging sheet's flows, in the view model's order (state, latest charge, current charge,
 * state of charge, home chargers, has station, is stopping, is charging), into its status values.
 */
class EventStatusMapper {

    // No status values until a charge is known; the estimate rests on the charge's pricing details. The figures are
    // the latest charge's: its station (the started charge's name until the backend's comes), energy, duration and start.
    fun mapEventStatusValues(values: Array<Any?>): ChargeStatsState? {
        val latestCharge = values[1] as GetLatestChargeResponse? ?: return null
        val started = latestCharge.startTime?.let { runCatching { Instant.parse(it).epochSecond }.getOrNull() }
        return ChargeStatsState(values[7] as Boolean, !latestCharge.pricingDetails.isNullOrEmpty(),
            latestCharge.stationName ?: (values[2] as CurrentEventData?)?.stationName,
            InputChecks.formatKwhValue(latestCharge.wattHour), InputChecks.formatHms(latestCharge.durationSeconds),
            started?.let { InputChecks.formatDayTime(it).trim() })
    }
}
