/*
 * Models a credit worthiness reply: a required flag saying whether any metric failed, plus the
 * list of metrics, with equality and hashing over both fields. CreditWorthinessResponseSerializer
 * reads the companion's childSerializers to decode and encode the metrics list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

import oc.KSerializer
import kotlinx.serialization.Serializable
import sc.ListElementSerializer

@Serializable
class CreditWorthinessResponse constructor(
    val hasMetricFailures: Boolean,
    val metrics: List<CreditWorthinessMetric>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditWorthinessResponse) return false
        if (this.hasMetricFailures != other.hasMetricFailures) return false
        if (this.metrics != other.metrics) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.hasMetricFailures.hashCode()
        result = 31 * result + this.metrics.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditWorthinessResponse(" + "hasMetricFailures=" + this.hasMetricFailures + ", metrics=" + this.metrics + ")"
    }

    companion object {
        /**
         * Indexed by element position. Slot 0 is null because the Boolean is handled directly.
         * Slot 1 is dereferenced with !! by the serializer, so it must stay non-null.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(null, ListElementSerializer(CreditWorthinessMetricSerializer, 0))
    }
}
