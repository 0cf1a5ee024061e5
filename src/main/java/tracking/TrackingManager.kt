package tracking

/** Registered by SingleDefinitions 16; no member of it is called. */
class TrackingManager(val client: TrackingClient)
