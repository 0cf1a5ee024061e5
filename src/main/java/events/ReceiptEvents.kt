package events

/** What the receipt screen's view model asks of its fragment. */
sealed interface ReceiptEvent

/** Leave the receipt; [requestReview] asks for an in-app review first. */
data class CloseEvent(val requestReview: Boolean) : ReceiptEvent

/** Fill the email field with [email]. */
data class PrefillEmailEvent(val email: String) : ReceiptEvent

/** Nothing for the fragment to do. */
object IdleEvent : ReceiptEvent
