package presentation

import format.FloatFormatter

/** The x axis labels: the label at the value's index, none outside the list. */
class LabelAxisFormatter(private val labels: List<String>) : FloatFormatter() {
    override fun formatValue(value: Float): String = labels.getOrNull(value.toInt()) ?: ""
}
