/*
 * Serializable voucher code with its amount, defaulting to empty and zero.
 */
package app.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class VoucherData(
    val voucher: String = "",
    val voucherAmount: Double = 0.0,
)
