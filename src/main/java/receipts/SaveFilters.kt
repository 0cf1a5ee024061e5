/*
 * Copies the current filters from the filters view model to its parent receipts list, storing them
 * as the applied filters before reloading receipts with them.
 */
package receipts

import fi.melranex.features.profile.receipts.ReceiptsListViewModel
import fi.melranex.features.profile.receipts.receiptsfilters.ReceiptsFiltersViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal object SaveFilters {
    suspend operator fun CoroutineScope.invoke(receiptsFiltersViewModel: ReceiptsFiltersViewModel) {
        with(receiptsFiltersViewModel) {
            val receiptsList: ReceiptsListViewModel = parent
            // Suspends until filtersState emits and takes only that first value; null passes the
            // cast, and a non-null value of another type throws ClassCastException.
            val filters = filtersState.first() as Filters?
            receiptsList.appliedFilters.value = filters
            receiptsList.loadReceipts(filters)
        }
    }
}
