/*
 * Asks for confirmation before removing the station by building a common dialog from fixed
 * resources and navigating to it. Only the confirm callback starts removal.
 */
package fi.melranex.features.profile.fragment

import fi.melranex.refactor.navigation.commonDialog
import kotlinx.coroutines.launch

internal suspend fun HomeEditChargerViewModel.showRemoveStationAction() {
    val confirmButtonCallback: suspend () -> Unit = {
        launch {
            removeStationAction()
        }
    }
    val event = commonDialog(
        this,
        "RemoveChargerConfirmation",
        titleRes = 2132018254,
        messageRes = 2132018252,
        confirmTextRes = 2132017512,
        cancelTextRes = 2132017509,
        confirmColorRes = 2131101016,
        onConfirm = confirmButtonCallback,
    )
    navigationHandler.navigateWithoutArgs(event)
}
