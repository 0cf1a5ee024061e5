/*
 * Closes the edit-email screen at once through the navigation view model.
 */
package fi.melranex.features.profile.account

import app.account.ui.EditEmailViewModel

internal suspend fun EditEmailViewModel.close() {
    navigationViewModel.closeCurrentNow()
}
