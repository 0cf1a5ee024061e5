/*
 * Shows a dialog built from the session-ongoing title and cannot-be-stopped description, offering
 * support through the primary button and a close button.
 */
package fi.melranex.features.profile.fragment

import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import kotlinx.coroutines.launch

fun ProfileAccountDevicesViewModel.showEndChargeRebooting() = launch {
    val dialog = commonDialog(
        name = "EndChargeRebooting",
        titleResId = R.string.session_ongoing_title,
        messageResId = R.string.session_cannot_be_stopped_description,
        primaryButtonResId = R.string.home_charging_help_cta,
        secondaryButtonResId = R.string.common_close,
        onPrimaryButton = {
            supportHandler.openSupport()
        }
    )
    navigationHandler.navigateWithoutArgs(dialog)
}
