/*
 * Builds a predicate that keeps only tariff cells on one given weekday.
 */
package tariffs.weakly.ui

import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import java.time.DayOfWeek

typealias WeekdayFilter = (TariffsCell) -> Boolean

val DayOfWeek.filter: WeekdayFilter
    get() = { it.dayOfWeek == this }
