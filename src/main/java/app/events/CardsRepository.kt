package app.events

/** The add-card screen's state: loading, the card page's address, or how adding the card ended. */
abstract class CardsRepository
