package payment.voucher

import com.bumptech.glide.c_2

/**
 * Carries the entered voucher text; two instances are equal when their strings match.
 */
data class SubmitVoucher(val voucher: String) : c_2()
