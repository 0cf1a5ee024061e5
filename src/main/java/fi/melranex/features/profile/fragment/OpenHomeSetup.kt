/*
 * Navigates to the home setup destination with an action that carries no arguments.
 */
package fi.melranex.features.profile.fragment

import androidx.navigation.ActionOnlyNavDirections
import fi.melranex.R
import kotlinx.coroutines.launch

fun ProfileAccountDevicesViewModel.openHomeSetup() = launch {
    navigationHandler.navigateWithoutArgs(ActionOnlyNavDirections(R.id.openHomeSetup))
}
