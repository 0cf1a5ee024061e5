package payment.voucher

import voucher.CancelVoucher
import voucher.VoucherUiEvent

/** The voucher form's events under the names its text watcher uses: an edit drops the last result (CancelVoucher). */
object VoucherEvent {
    val TEXT_CHANGED: VoucherUiEvent = CancelVoucher
}
