package cards

/** The card list from the backend, under the name the add-card screen and the session use. */
typealias CardsRepository = fi.melranex.features.payment.PaymentCardsApiLogic
