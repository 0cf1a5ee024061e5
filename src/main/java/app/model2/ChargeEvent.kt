package app.model2

/** A charge notification (started or ended); key() tells two events apart. */
interface ChargeEvent {
    fun key(): Int
}
