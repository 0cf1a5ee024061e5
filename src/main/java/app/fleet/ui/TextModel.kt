/*
 * Holds a text block's value, its styled spans and its visibility.
 */
package app.fleet.ui

data class TextModel(
    val textValue: String = "",
    val spans: ArrayList<Pair<String, Int>> = arrayListOf(),
    val isVisible: Boolean = true,
)
