/*
 * Performs a single argument-less navigation action inside a job launched by the inner view model.
 */
package fi.melranex.features.profile.account

import androidx.navigation.ActionOnlyNavDirections as DialogIconResource

fun EditAccountInnerViewModel.openCountrySelect() {
    launchJob {
        attachable.navigateWithoutArgs(DialogIconResource(2131361891))
    }
}
