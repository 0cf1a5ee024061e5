/*
 * Shows the same disabled-during-editing title and message as the editing case, under its own
 * dialog name, with a help button that opens support and a close button.
 */
package fi.melranex.features.profile.fragment

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import kotlinx.coroutines.launch

fun ProfileAccountDevicesViewModel.showChargerDisabledRebooting() = launch {
    val dialog = commonDialog(
        name = "ChargerDisabledRebooting",
        titleResId = R.string.charger_disabled_during_editing_title,
        messageResId = R.string.charger_disabled_during_editing_message,
        primaryButtonResId = R.string.home_charging_help_cta,
        secondaryButtonResId = R.string.common_close,
        onPrimaryButton = {
            supportHandler.openSupport()
        }
    )
    navigationHandler.navigateWithoutArgs(dialog)
}
