package cards

import app.payment.cards.PaymentCardInfoState

/**
 * The card may be updated: no charge is going on.
 */
object CardUpdated : PaymentCardInfoState()

typealias CardUpdateRequested = CardUpdated
