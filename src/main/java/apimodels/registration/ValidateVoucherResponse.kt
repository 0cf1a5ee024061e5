package apimodels.registration

import kotlinx.serialization.Serializable

/** Reply to POST /voucher/validate: the voucher's value. */
@Serializable(with = ValidateVoucherResponseSerializer::class)
data class ValidateVoucherResponse(val cents: Double)
