/*
 * Turns each settings row's tap into navigation: open launches a job that asks the shared
 * NavigationViewModel to follow one action id without arguments.
 */
package profilesettings

import androidx.navigation.ActionOnlyNavDirections
import app.coroutines.BaseViewModel
import fi.melranex.R
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import kotlinx.coroutines.Job

/** The settings screen's view model: each row opens its setting's screen. */
class SettingsViewModel(val navigationViewModel: NavigationViewModel) : BaseViewModel() {

    /**
     * Navigation runs inside the launched job, not at call time, and the returned Job lets a
     * caller wait for it or cancel it.
     */
    private fun open(actionId: Int): Job = launchJob { navigationViewModel.navigateWithoutArgs(ActionOnlyNavDirections(actionId)) }

    fun openVehicleInfo() = open(R.id.action_settings_to_vehicle_info)
    fun openOdometerSettings() = open(R.id.action_settings_to_odometer)
    fun openV2gSetup() = open(R.id.action_settings_to_v2g_setup)
    fun openStartViewSettings() = open(R.id.action_settings_to_start_view)
    fun openNotificationsSettings() = open(R.id.action_settings_to_notifications)
}
