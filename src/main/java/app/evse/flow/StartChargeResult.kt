package app.evse.flow

import scan.ScannedEvseEvent

/** How a charge started from the scanned-charger screen ended. */
enum class StartChargeResult : ScannedEvseEvent {
    Started,
    Rejected,
    Failed,
}
