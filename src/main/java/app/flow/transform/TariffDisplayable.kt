/*
 * Pairs a tariff id with a set of weekdays and a LocalTimeRange.
 */
package app.flow.transform

import fi.melranex.features.tariffs.weakly.ui.LocalTimeRange
import java.time.DayOfWeek

data class TariffDisplayable (
    val id: Long,
    val days: Set<DayOfWeek>,
    val timePeriod: LocalTimeRange
)
