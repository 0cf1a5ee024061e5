package mapper

import app.ui.helpers.InputChecks
import app.ui.helpers.PriceFormatter
import charging.CurrentEventData
import charging2.GetLatestChargeResponse
import items.ChargeStatsState
import ixretra.GetHomeChargersResponse
import java.time.Instant

/**
 * Combines the charging sheet's flows, in the view model's order (state, latest charge, current charge,
 * state of charge, home chargers, has station, is stopping, is charging), into its status values.
 */
class EventStatusMapper {

    // No status values until a charge is known; the estimate rests on the charge's pricing details. The figures are
    // the latest charge's: its station (the started charge's name until the backend's comes), energy, duration and start.
    // Under the station its place; the detail rows: her home charger (a charge on one of hers), the car's state of
    // charge (when the charger reports it) and the cost so far.
    fun mapEventStatusValues(values: Array<Any?>): ChargeStatsState? {
        val latestCharge = values[1] as GetLatestChargeResponse? ?: return null
        val started = latestCharge.startTime?.let { runCatching { Instant.parse(it).epochSecond }.getOrNull() }
        val current = values[2] as CurrentEventData?
        val home = (values[4] as GetHomeChargersResponse?)?.data?.firstOrNull { it.stationId == latestCharge.stationId }
        return ChargeStatsState(values[7] as Boolean, !latestCharge.pricingDetails.isNullOrEmpty(),
            latestCharge.stationName ?: current?.stationName,
            InputChecks.formatKwhValue(latestCharge.wattHour), InputChecks.formatHms(latestCharge.durationSeconds),
            started?.let { InputChecks.formatDayTime(it).trim() },
            current?.stationAddress?.takeIf { it.isNotBlank() } ?: latestCharge.city,
            home?.let { it.name.orEmpty() }, (values[3] as Int?)?.let { "$it %" },
            PriceFormatter.formatPrice(latestCharge.priceCents, latestCharge.currency))
    }
}
