/*
 * Bundles a span's text, its StoreReset interaction and an optional style.
 */
package app.ui.helpers

data class ClickableStyleSpan(
    val text: String,
    val interaction: StoreReset,
    val style: Int?,
)
