/*
 * Publishes a list of tariff cells as the view model's weeks state, replacing the previous value.
 */
package fi.melranex.features.tariffs.weakly.ui

import fi.melranex.features.tariffs.weakly.cells.TariffsCell

class WeeksStateUpdater(private val viewModel: WeaklyTariffsViewModel) {
    operator fun invoke(items: List<TariffsCell>) {
        viewModel.weeksState.value = items
    }
}
