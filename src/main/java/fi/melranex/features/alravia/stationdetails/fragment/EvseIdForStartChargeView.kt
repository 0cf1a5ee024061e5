package fi.melranex.features.alravia.stationdetails.fragment

/**
 * If an EVSE/connector is reserved we need a different view for card selection on start charging.
 * Therefore for reserved EVSE we must make the selectable EVSE ID null.
 */
fun evseIdForStartChargeView(connectorId: Int?, isReserved: Boolean?) = if (isReserved == true || connectorId == null) {
    // A null reservation flag counts as not reserved, so (3, null) gives "3".
    null
} else {
    connectorId.toString()
}
