/*
 * Holds a failed flag plus a mutable metrics list, with equality and hashing over both fields.
 */
package app.domain.models

class CreditWorthiness(val failed: Boolean) {
    val metrics = mutableListOf<Any>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditWorthiness) return false

        if (failed != other.failed) return false
        // Lists compare element by element, so adding metrics after an instance is hashed changes
        // its equality and hash.
        if (metrics != other.metrics) return false

        return true
    }

    override fun hashCode(): Int {
        var result = failed.hashCode()
        result = 31 * result + metrics.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditWorthiness(failed=$failed, metrics=$metrics)"
    }
}
