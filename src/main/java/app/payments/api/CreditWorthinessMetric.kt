package app.payments.api

import kotlinx.serialization.Serializable

/** One metric of CreditWorthinessResponse: its type and whether the customer failed it. */
@Serializable
data class CreditWorthinessMetric(val type: String = "", val failed: Boolean = false)

internal val CreditWorthinessMetricSerializer = CreditWorthinessMetric.serializer()
