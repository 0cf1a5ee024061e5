/*
 * An event that carries a loaded URL as a BaseEvent subtype.
 */
package app.events2

data class OnUrlLoaded(
    val url: String,
) : BaseEvent()
