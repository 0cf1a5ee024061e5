/*
 * Charge-end event whose key is the data-class hash of both fields.
 */
package app.model2

data class ChargeEnded(
    val messageId: String?,
    val creationTimestamp: Long,
) : ChargeEvent {
    override fun key() = this.hashCode()
}
