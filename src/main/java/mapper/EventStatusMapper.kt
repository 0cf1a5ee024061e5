package mapper

import charging2.GetLatestChargeResponse
import items.ChargeStatsState

/**
 * Combines the charging sheet's flows, in the view model's order (state, latest charge, current charge,
 * state of charge, home chargers, has station, is stopping, is charging), into its status values.
 */
class EventStatusMapper {

    // No status values until a charge is known; the estimate rests on the charge's pricing details.
    fun mapEventStatusValues(values: Array<Any?>): ChargeStatsState? {
        val latestCharge = values[1] as GetLatestChargeResponse? ?: return null
        return ChargeStatsState(values[7] as Boolean, !latestCharge.pricingDetails.isNullOrEmpty())
    }
}
