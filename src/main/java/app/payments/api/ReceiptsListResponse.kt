/*
 * Holds a receipts reply: an optional message that defaults to an empty string and a required
 * ReceiptsListDataResponse payload. Equality and hashing use both fields, with a null message
 * hashing as 0 and the payload's own equals and hashCode deciding the rest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

import kotlinx.serialization.Serializable

@Serializable
class ReceiptsListResponse constructor(
    val message: String? = "",
    val data: ReceiptsListDataResponse,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiptsListResponse) return false
        if (this.message != other.message) return false
        if (this.data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.message.hashCode()
        result = 31 * result + this.data.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReceiptsListResponse(" + "message=" + this.message + ", data=" + this.data + ")"
    }

    companion object
}
