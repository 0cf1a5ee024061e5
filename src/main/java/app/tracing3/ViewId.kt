/*
 * Wraps a view id that may be null, and prints it as View(id=…).
 */
package app.tracing3

internal data class ViewId(val id: String?) {

    override fun toString() = "View(id=$id)"
}
