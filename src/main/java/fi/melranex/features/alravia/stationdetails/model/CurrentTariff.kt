/*
 * Picks the first tariff cell for today's weekday whose time range holds the given time.
 */
package fi.melranex.features.alravia.stationdetails.model

import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import java.time.LocalDate
import java.time.LocalTime

internal fun currentTariff(
    tariffs: List<TariffsCell>,
    time: LocalTime?,
): TariffsCell? = tariffs.find {
    if (it.dayOfWeek != LocalDate.now().dayOfWeek) return@find false
    // Reached only for cells of today's weekday, where a null time throws.
    val now = time!!
    // Start is inclusive, end is exclusive.
    it.timeRange.start <= now && now < it.timeRange.end
}
