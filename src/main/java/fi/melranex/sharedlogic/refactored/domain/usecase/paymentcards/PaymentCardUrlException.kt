/*
 * Exception for failed payment-card URL requests, with a default message.
 */
package fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards

class PaymentCardUrlException(
    message: String = "Failed to get add payment card URL"
) : Exception(message)
