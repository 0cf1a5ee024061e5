package voucher

/** What the add-voucher screen shows: idle, loading, dismissed, or an error (payment.voucher.ErrorResult). */
abstract class VoucherUiState

sealed class VoucherState : VoucherUiState() {
    object Idle : VoucherState()
    object Show : VoucherState()
    object Dismiss : VoucherState()
}

/** What the add-voucher screen sends: a voucher to submit (payment.voucher.SubmitVoucher), or a cancel. */
abstract class VoucherUiEvent

object CancelVoucher : VoucherUiEvent()
