/*
 * Performs a single argument-less navigation action inside a launched job, with no analytics
 * logged.
 */
package fi.melranex.features.profile.account

import androidx.navigation.ActionOnlyNavDirections as DialogIconResource

fun EditAccountInnerViewModel.selectCountryCode() {
    launchJob {
        attachable.navigateWithoutArgs(DialogIconResource(2131361890))
    }
}
