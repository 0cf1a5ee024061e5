/*
 * Pairs a receipt PDF's file name with its raw bytes. Equality, hashing and toString all work on
 * the byte content, and toString prints every byte, so a large file gives a long string.
 */
package app.payments.api

data class ReceiptPdf(
    val filename: String,
    val bytes: ByteArray,
) {
    // Arrays are compared and hashed by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiptPdf) return false
        if (!bytes.contentEquals(other.bytes)) return false
        if (filename != other.filename) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bytes.contentHashCode()
        result = 31 * result + filename.hashCode()
        return result
    }

    override fun toString(): String = "ReceiptPdf(bytes=${bytes.contentToString()}, filename=$filename)"
}
