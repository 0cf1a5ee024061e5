package app.evse.flow

/** The state of looking up a scanned EVSE: idle, loading, failed, or Success with the station. */
abstract class EvseResult
