/*
 * Success state of PaymentCardState that carries the screen's UI model.
 */
package paymentcard

data class PaymentCardSuccess(val uiModel: PaymentCardUiModel) : PaymentCardState() {
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
