package chart

/** One point of a receipt's V2G chart: [x] the entry's timestamp, [y] its value in kWh. */
data class ChargePoint(val x: Double, val y: Double)
