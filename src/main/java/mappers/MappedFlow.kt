package mappers

import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Whether a day's [cells] hold one tariff only: a weekly tariffs pricing cell's onlyTariff ([id] names the binding's expression). */
class MappedFlow(private val cells: Flow<List<TariffsCell>>, private val id: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = cells.collect { collector.emit(it.size == 1) }
}
