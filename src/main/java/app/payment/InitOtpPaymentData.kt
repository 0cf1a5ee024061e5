/*
 * Immutable value holding one URL string, with data-class equality and copy.
 */
package app.payment

data class InitOtpPaymentData(
  val url: String,
)
