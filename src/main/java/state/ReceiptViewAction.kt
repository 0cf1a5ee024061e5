package state

/** What the receipt screen does next: wait for the receipt, show it, or close and maybe ask for a rating. */
sealed interface ReceiptViewAction

object ReceiptLoading : ReceiptViewAction

object ReceiptFinishLoad : ReceiptViewAction

data class ReceiptRateCheck(val showRating: Boolean) : ReceiptViewAction

/** The address that a signed-out user entered for the last receipt, to fill in again. */
data class EmailAddressLoaded(val email: String) : ReceiptViewAction
