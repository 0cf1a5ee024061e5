/*
 * A voucher UI state that carries an error message and prints itself as Error(error=...).
 */
package payment.voucher

import voucher.VoucherUiState

data class ErrorResult(val error: String) : VoucherUiState() {
    override fun toString(): String = "Error(error=$error)"
}
