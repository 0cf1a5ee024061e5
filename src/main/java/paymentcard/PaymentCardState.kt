package paymentcard

/**
 * What the payment card part of the registration-complete screen shows.
 */
abstract class PaymentCardState

object PaymentCardIdle : PaymentCardState()
