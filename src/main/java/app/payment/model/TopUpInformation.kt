/*
 * Serializable top-up and fee settings; the fixed serial name keeps encoded data independent of
 * this class's package.
 */
package app.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.features.payment.model.TopUpInformation")
data class TopUpInformation(

	val hasTopUp: Boolean = true,

	val belowAmount: String?,

	val amount: String?,

	val hasMinimumMonthlyFee: Boolean,

	val minimumMonthlyFee: String?,

	val monthlyFee: String?
)
