package chargepoints

/** A charge point as a payment step knows it: ids, names and whether charging there is free. */
data class ChargePointInfo(
    val stationId: Int,
    val evseId: Int,
    val connectorId: Int,
    val eventId: Int,
    val name: String?,
    val city: String?,
    val isFree: Boolean,
    val station: Station?,
) {
    data class Station(val alias: String?, val street: String?, val city: String?)
}
