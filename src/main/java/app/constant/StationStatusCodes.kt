package app.constant

/** A station's status as the map markers draw it; code is the EVSE status number (0 off, 1 free, 2 busy). */
enum class StationStatusCodes(val code: Int) {
    Disconnected(0),
    Available(1),
    Busy(2),
}
