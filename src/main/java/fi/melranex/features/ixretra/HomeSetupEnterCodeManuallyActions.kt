/*
 * Navigation actions for the manual code entry screen; each launches a coroutine that asks
 * attachable to close the screen or open the scanner or the setup summary.
 */
package fi.melranex.features.ixretra

import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import fi.melranex.R
import homesetup.HomeSetupEnterCodeManuallyViewModel
import kotlinx.coroutines.launch

fun HomeSetupEnterCodeManuallyViewModel.back() {
    launch {
        attachable.closeCurrentNow()
    }
}

fun HomeSetupEnterCodeManuallyViewModel.openScanCode() {
    launch {
        attachable.navigate(ActionDirections(R.id.action_homeSetupEnterCode_to_scanAccessCode)) {
            // Pops back to and including any scanner entry, so switching between scanner and
            // manual entry does not stack screens.
            popUpTo(R.id.scanAccessCode) {
                inclusive = true
            }
            launchSingleTop = true
        }
    }
}

fun HomeSetupEnterCodeManuallyViewModel.openHomeSetup() {
    launch {
        attachable.navigate(ActionDirections(R.id.action_homeSetupEnterCode_to_homeSetupSummary)) {
            // Removes this screen, so going back from the summary skips it.
            popUpTo(R.id.homeSetupEnterCode) {
                inclusive = true
            }
        }
    }
}
