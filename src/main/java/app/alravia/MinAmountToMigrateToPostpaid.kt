/*
 * Represents a charge state that carries an optional top-up threshold text; equality and hashing
 * use only that text.
 */
package app.alravia

public class MinAmountToMigrateToPostpaid(public val topupThresholdText: String?) : ChargeStateEmitter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinAmountToMigrateToPostpaid) return false
        if (topupThresholdText != other.topupThresholdText) return false
        return true
    }

    override fun hashCode(): Int {
        // A null text hashes to 0, matching the equality that treats two null texts as equal.
        return topupThresholdText?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MinAmountToMigrateToPostpaid(topupThresholdText=$topupThresholdText)"
    }
}
