/*
 * Holds the body of a send-receipt request as four nullable properties, each defaulting to null.
 * Equality and hashing cover all four, combining hashes with the 31 multiplier and treating null
 * as 0. SendReceiptRequestBodySerializer drops null fields when encoding unless defaults are
 * requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

import kotlinx.serialization.Serializable

@Serializable
class SendReceiptRequestBody constructor(
    val deviceId: String? = null,
    val chargeId: Int? = null,
    val email: String? = null,
    val name: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendReceiptRequestBody) return false
        if (this.deviceId != other.deviceId) return false
        if (this.chargeId != other.chargeId) return false
        if (this.email != other.email) return false
        if (this.name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.deviceId.hashCode()
        result = 31 * result + this.chargeId.hashCode()
        result = 31 * result + this.email.hashCode()
        result = 31 * result + this.name.hashCode()
        return result
    }

    override fun toString(): String {
        return "SendReceiptRequestBody(" + "deviceId=" + this.deviceId + ", chargeId=" + this.chargeId + ", email=" + this.email + ", name=" + this.name + ")"
    }

    companion object
}
