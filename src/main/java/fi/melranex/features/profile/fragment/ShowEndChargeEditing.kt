/*
 * Shows a dialog saying charging has ended; its help button opens support and its secondary button
 * closes it.
 */
package fi.melranex.features.profile.fragment

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import kotlinx.coroutines.launch

fun ProfileAccountDevicesViewModel.showEndChargeEditing() = launch {
    val dialog = commonDialog(
        name = "EndChargeEditing",
        titleResId = R.string.charging_ended_title,
        messageResId = R.string.charging_ended_description,
        primaryButtonResId = R.string.home_charging_help_cta,
        secondaryButtonResId = R.string.common_close,
        onPrimaryButton = {
            supportHandler.openSupport()
        }
    )
    navigationHandler.navigateWithoutArgs(dialog)
}
