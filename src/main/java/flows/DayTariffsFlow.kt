package flows

import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import java.time.DayOfWeek
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The cells of [day] among [tariffs]: a weekly tariffs pricing cell's day ([id] names the binding's expression). */
class DayTariffsFlow(private val id: Int, private val tariffs: Flow<List<TariffsCell>>, private val day: DayOfWeek?) : Flow<List<TariffsCell>> {
    override suspend fun collect(collector: FlowCollector<List<TariffsCell>>) =
        tariffs.collect { cells -> collector.emit(cells.filter { it.dayOfWeek == day }) }
}
