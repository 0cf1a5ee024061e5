package app.model2

/** A charge notification (started or ended); key() tells two events apart and is its ordinal in the store. */
interface ChargeEvent : Countable {
    fun key(): Int

    override fun getOrdinal(): Int = key()
}
