/*
 * Formats the values on a line chart's left axis. Negative values are clamped to zero, and values
 * near the middle of the axis snap to half its maximum. In Energy mode, numbers become whole
 * values grouped with spaces; other modes go through FormatWrapper.
 */
package chargehistory

import com.github.mikephil.charting.charts.LineChart
import fi.melranex.features.profile.fragment.ProfileAccountHistoryViewModel
import fi.melranex.features.profile.fragment.`ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$ChartMode` as ChartMode
import format.FloatFormatter
import numbers.FormatWrapper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

class ChartAxisFormatter(private val chart: LineChart, private val viewModel: ProfileAccountHistoryViewModel) : FloatFormatter() {
    override fun formatFloat(value: Float): String {
        // This is the axis range (max minus min). For max 100 and min 0 it is 100, so the value 52
        // gives |52 − 50| / 100 = 0.02 < 0.05 and snaps to 50. A zero range gives NaN or Infinity
        // in the test, so no snap happens.
        val granularity = chart.axisLeft.mAxisMaximum - chart.axisLeft.mAxisMinimum
        var newValue = value
        if (newValue < 0) {
            newValue = 0f
        } else if (abs(newValue - granularity / 2) / granularity < 0.05) {
            // Snap values close to the middle of the axis to exactly half of the maximum
            newValue = chart.axisLeft.mAxisMaximum / 2
        }

        val formattedValue = if (viewModel.chartMode.value == ChartMode.Energy) {
            val barChartScaleFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
            barChartScaleFormatSymbols.decimalSeparator = '.'
            barChartScaleFormatSymbols.groupingSeparator = ' '
            // The pattern has no fraction digits and groups by three, so 12345.6 prints as "12
            // 346".
            DecimalFormat("###,###,###,###,###", barChartScaleFormatSymbols).format(newValue)
        } else {
            FormatWrapper.convertFloat(newValue).toString()
        }
        return formattedValue
    }
}
