package tracking

/** The client that [TrackingManager] takes; no member of it is called. */
interface TrackingClient
