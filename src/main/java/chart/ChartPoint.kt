package chart

/** One point of a V2G chart: [time] the entry's timestamp in seconds, [value] its power in kW. */
data class ChartPoint(val time: Double, val value: Double)
