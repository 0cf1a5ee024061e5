/*
 * Pairs a Meta block with the operator entries read from the JSON key "data".
 */
package apimodels.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetBrandOperatorResponse(
        val meta: Meta,
        @SerialName("data") val operatorDataList: List<OperatorData>
)
