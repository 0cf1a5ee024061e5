package invoicelist

/**
 * Where paying the invoices stands on the invoice list screen.
 */
abstract class PaymentState {
    object Idle : PaymentState()
    object Loading : PaymentState()
    object Processing : PaymentState()
    object Failed : PaymentState()
    object Cancelled : PaymentState()
    object Completed : PaymentState()
    object AllPaid : PaymentState()
    object Pending : PaymentState()

    /** The payment page of the invoice is open at url. */
    data class SuccessState(val invoiceId: String, val url: String) : PaymentState()
}

typealias PaymentStatus = PaymentState

typealias SuccessState = PaymentState.SuccessState
