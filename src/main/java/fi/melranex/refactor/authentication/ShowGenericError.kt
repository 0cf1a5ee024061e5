/*
 * Opens the generic error dialog with the given title and message through the view model's
 * navigator.
 */
package fi.melranex.refactor.authentication

import fi.melranex.refactor.navigation.commonDialog

internal suspend fun AuthenticationSelectAccountViewModel.showGenericError(
    title: String,
    message: String
) {
    navigator.navigateWithoutArgs(
        commonDialog("GenericError", title, null, message, null, null, null, null, 2132017511)
    )
}
