/*
 * Immutable CardsRepository subtype holding one message string, compared by value.
 */
package app.events

internal data class Failure(val message: String) : CardsRepository()
