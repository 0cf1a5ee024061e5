/*
 * Closes the view model's current screen at once for every dialog event, whatever the event holds.
 */
package fi.melranex.features.profile.account

import app.flow3.DialogEvent

class DialogEventHandler(
    private val viewModel: EditAccountViewModel
) {
    suspend operator fun invoke(event: DialogEvent) {
        viewModel.attachableUi.closeCurrentNow()
    }
}
