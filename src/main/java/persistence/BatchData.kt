/*
 * Holds a batch id, its list of byte-array records and optional metadata bytes, with equality,
 * hashing and printing overridden so the metadata array is handled by content.
 */
package persistence

data class BatchData(
    val id: BatchId,
    val data: List<ByteArray>,
    val metadata: ByteArray?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BatchData

        if (id != other.id) return false
        if (data != other.data) return false
        // Metadata is compared by content, not by reference
        if (!metadata.contentEquals(other.metadata)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + data.hashCode()
        // Null metadata hashes as 0, which matches contentEquals treating two null arrays as
        // equal.
        result = 31 * result + (metadata?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BatchData(id=$id, data=$data, metadata=${metadata.contentToString()})"
    }
}
