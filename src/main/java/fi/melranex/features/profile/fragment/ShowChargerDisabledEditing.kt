/*
 * Shows a dialog saying the charger is disabled during editing, with a close button and a help
 * button that opens support.
 */
package fi.melranex.features.profile.fragment

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import kotlinx.coroutines.launch

fun ProfileAccountDevicesViewModel.showChargerDisabledEditing() = launch {
    val dialog = commonDialog(
        name = "ChargerDisabledEditing",
        titleResId = R.string.charger_disabled_during_editing_title,
        messageResId = R.string.charger_disabled_during_editing_message,
        primaryButtonResId = R.string.home_charging_help_cta,
        secondaryButtonResId = R.string.common_close,
        onPrimaryButton = {
            supportHandler.openSupport()
        }
    )
    // Nothing appears until navigation receives the built dialog.
    navigationHandler.navigateWithoutArgs(dialog)
}
