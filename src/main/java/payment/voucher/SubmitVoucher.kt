/*
 * A voucher UI event that carries the voucher text being submitted.
 */
package payment.voucher

import voucher.VoucherUiEvent

data class SubmitVoucher(val voucher: String) : VoucherUiEvent()
