/*
 * Opens the receipt filters sheet by navigating along a fixed action without arguments.
 */
package fi.melranex.features.profile.receipts

import fi.melranex.R
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource

internal suspend fun ReceiptsListViewModel.openFiltersSheet() {
    fileAttacher.navigateWithoutArgs(DialogIconResource(R.id.action_receipts_list_to_receiptsFilters))
}
