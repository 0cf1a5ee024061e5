/*
 * Immutable CardsRepository subtype holding a single URL string, compared by value.
 */
package app.events

internal data class AddCardUrlFetched(val url: String) : CardsRepository()
