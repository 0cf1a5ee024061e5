package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.refactor.navigation.commonDialog
import kotlinx.coroutines.flow.first
import androidx.navigation.ActionOnlyNavDirections as NavigationAction

/**
 * Toggles the station as a favourite, or asks a user who is not logged in to log in first.
 */
internal suspend fun StationDetailViewModel.favouriteClicked() {
    // Only the first emitted login state is read, so later changes do not affect this click.
    if (!authDomain.isLoggedIn().first()) {
        // Dialog texts and the navigation target are given as resource ids
        val cd = commonDialog(
            tag = "NotLoggedIn",
            titleRes = 2132017530,
            messageRes = 2132017529,
            positiveButtonRes = 2132017528,
            negativeButtonRes = 2132017509,
            onPositiveClick = {
                dialogs.navigateWithoutArgs(NavigationAction(2131361903))
            }
        )

        // The dialog is shown through navigation; its positive button navigates again.
        dialogs.navigateWithoutArgs(cd)
    } else {
        // Only logged-in users reach the favourite toggle.
        toggleFavourite()
    }
}
