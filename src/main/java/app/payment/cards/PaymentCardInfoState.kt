package app.payment.cards

/**
 * A result of the manage-card screen: the card info fetched, or an add, update or removal outcome.
 */
abstract class PaymentCardInfoState
