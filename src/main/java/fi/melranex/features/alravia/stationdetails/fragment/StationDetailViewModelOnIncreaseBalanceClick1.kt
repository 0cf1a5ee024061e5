/*
 * Shows the empty-wallet alert as a common dialog with the IncreaseBalance id, reached through
 * navigation without arguments.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog

internal suspend fun StationDetailViewModel.onIncreaseBalanceClick1() {
    val dialogData = commonDialog(
        id = "IncreaseBalance",
        title = R.string.emptywalletalert_error_title,
        description = R.string.emptywalletalert_error_description,
    )
    dialogs.navigateWithoutArgs(dialogData)
}
