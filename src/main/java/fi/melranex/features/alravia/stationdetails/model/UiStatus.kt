/*
 * Maps a connector to its UI status: charging wins, then a "Reserved" operative status, then the
 * evseStatus code.
 */
package fi.melranex.features.alravia.stationdetails.model

internal fun uiStatus(
    isCharging: Boolean,
    displayable: ConnectorDisplayable,
): ConnectorUiStatus = if (isCharging) {
    ConnectorUiStatus.Charging
} else {
    when (displayable.evse.operativeStatus) {
        "Reserved" -> ConnectorUiStatus.Reserved
        else -> when (displayable.evseStatus) {
            // Codes 2, 1 and 0 map to Occupied, Available and Unavailable; any other code is
            // Unavailable too.
            2 -> ConnectorUiStatus.Occupied
            1 -> ConnectorUiStatus.Available
            0 -> ConnectorUiStatus.Unavailable
            else -> ConnectorUiStatus.Unavailable
        }
    }
}
