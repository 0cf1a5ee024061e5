package app.model2

/**
 * Adds an id, a priority and a display label to the ordinal: a reservation message's reservation,
 * the station location it opens and that station's provider.
 */
interface Labeled : Countable {

    val reservationId: Int

    val stationLocationId: Int

    val stationProvider: String

    val id: Int get() = reservationId

    val priority: Int get() = stationLocationId

    val label: String get() = stationProvider
}
