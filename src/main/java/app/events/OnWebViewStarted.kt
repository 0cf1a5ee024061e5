/*
 * Immutable value holding one URL string, compared and hashed by that URL.
 */
package app.events

internal data class OnWebViewStarted(val url: String)
