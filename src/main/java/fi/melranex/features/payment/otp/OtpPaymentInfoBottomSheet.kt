/*
 * Shows the OTP payment info layout as a bottom sheet, with one button that dismisses it like the
 * back action.
 */
package fi.melranex.features.payment.otp

import databinding.BottomSheetOtpPaymentInfoBinding
import fi.melranex.R

class OtpPaymentInfoBottomSheet :
    fi.melranex.refactor.base.BaseBottomSheet<BottomSheetOtpPaymentInfoBinding>(R.layout.bottom_sheet_otp_payment_info, true) {
    override fun bindLayout(binding: BottomSheetOtpPaymentInfoBinding) {
        binding.userDefineForLater4thiiii.setOnClickListener { onBackPressed() }
    }
}
