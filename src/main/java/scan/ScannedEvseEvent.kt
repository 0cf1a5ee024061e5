package scan

/** What the scanned-charger screen reacts to: a start's result, a login to open, or closing. */
interface ScannedEvseEvent

object LoginRequiredEvent : ScannedEvseEvent

object CloseEvent : ScannedEvseEvent
