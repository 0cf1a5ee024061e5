/*
 * Builds the tariff cells for one price category off the main thread by handing the view model's
 * nav args to its formatters.
 */
package fi.melranex.features.tariffs.weakly.ui

import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryCellsLoader(private val viewModel: WeaklyTariffsViewModel) {

    suspend operator fun invoke(
        category: PriceCategory,
        loggedIn: Boolean
    ): List<TariffsCell> = withContext(Dispatchers.Default) {
        viewModel.formatters.createTariffCells(viewModel.navArgs, category, loggedIn)
    }
}
