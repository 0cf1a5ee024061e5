/*
 * Navigates to one fixed action destination.
 */
package fi.melranex.features.profile.deleteaccount

import androidx.navigation.ActionOnlyNavDirections as ActionDirections

internal suspend fun DeleteAccountViewModel.receiptsLink() {
    navigationHandler.navigateWithoutArgs(ActionDirections(2131361888))
}
