/*
 * Asks the user to confirm a reboot; confirming starts rebootCharger for the same charger id, and
 * the cancel label comes from the Places library's string resources.
 */
package fi.melranex.features.profile.fragment

import com.google.android.libraries.places.R as PlacesR
import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import kotlinx.coroutines.launch

fun ProfileAccountDevicesViewModel.showReboot(chargerId: Int) = launch {
    val dialog = commonDialog(
        name = "Reboot",
        titleResId = R.string.charger_reboot_confirmation_title,
        messageResId = R.string.charger_reboot_confirmation_message,
        primaryButtonResId = R.string.charger_reboot_confirmation_reboot,
        secondaryButtonResId = PlacesR.string.places_cancel,
        onPrimaryButton = {
            rebootCharger(chargerId)
        }
    )
    navigationHandler.navigateWithoutArgs(dialog)
}
