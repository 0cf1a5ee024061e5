package history

import ixretra.GetHomeChargerMonthlyStatResponse

/** One month of the charge history: the monthly stat under the names the history screen reads. */
typealias Item = GetHomeChargerMonthlyStatResponse

val Item.startDate get() = startTime
val Item.endDate get() = endTime
val Item.cost get() = totalCost
val Item.energy get() = wattHour
val Item.sessionCount get() = nbrOfChargeEvents
val Item.activityCount get() = nbrOfChargeEvents

/** A month with no charges, as the chart pads its range. */
fun Item(startDate: String?, endDate: String?, cost: Double, currency: String?, energy: Double) =
    Item(startTime = startDate, endTime = endDate, totalCost = cost, currency = currency, wattHour = energy)
