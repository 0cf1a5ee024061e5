/*
 * Derives two flows for the weekly tariffs screen from its view model: which category id is
 * selected, and whether the list is enabled.
 */
package tariffs.weakly.ui

import fi.melranex.features.tariffs.weakly.ui.PriceCategory
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.NoWhenBranchMatchedException

val WeaklyTariffsViewModel.selectedCategoryId: Flow<Int>
    get() = priceCategory.map { category: PriceCategory ->
        when (category.ordinal) {
            // Ordinal 0 maps to 2131363214 and 1 to 2131363216; any other ordinal throws.
            0 -> 2131363214
            1 -> 2131363216
            else -> throw NoWhenBranchMatchedException()
        }
    }

/**
 * Emits only when showLoading does; navArgs.showTabs and showLogin are read at each emission, not
 * observed.
 */
val WeaklyTariffsViewModel.enableRecyclerView: Flow<Boolean>
    get() = showLoading.map { isLoading ->
        !isLoading && navArgs.showTabs && !showLogin
    }
