/*
 * Wraps the receipts list of a receipts reply. The list may be null and defaults to an empty list,
 * and equality, hashing and toString are all based on that one field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

import oc.KSerializer
import kotlinx.serialization.Serializable
import sc.ListElementSerializer

@Serializable
class ReceiptsListDataResponse constructor(
    val receipts: List<ReceiptResponse>? = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiptsListDataResponse) return false
        if (this.receipts != other.receipts) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.receipts.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReceiptsListDataResponse(" + "receipts=" + this.receipts + ")"
    }

    companion object {
        /**
         * Holds the list serializer built on ReceiptResponseSerializer for the receipts element at
         * index 0.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListElementSerializer(ReceiptResponseSerializer, 0))
    }
}
