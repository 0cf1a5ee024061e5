/*
 * Saves the edited charger details while a dialog from DialogFactory is shown. Once
 * dialogManager's dismissState emits, close() runs. The form values are written into the update
 * body, which editCharger then sends. On success the dialog completes; any failure except
 * cancellation closes it and shows an HTTP error dialog.
 */
package fi.melranex.features.profile.fragment

import dialog.DialogFactory
import fi.melranex.ui.common.ErrorDialogs
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun HomeEditChargerViewModel.submitChargerDetailsAction() {
    val dialogState = DialogFactory.create(this)
    navigationHandler.navigateWithoutArgs(dialogState)
    try {
        val dismissState = dialogManager.dismissState
        // The listener starts before the request, so any later dismissal closes the screen.
        launchIn(
            action = {
                close()
            },
            flow = dismissState,
        )
        // The form's name, street and city go into the update body that is sent.
        sessionRepository.run { HomePatchChargerPersonalized(this)(selectedFlow.value, streetFlow.value, cityFlow.value) }
        ixreTraRepository.editCharger(
            selectedStationId,
            sessionRepository.updateBody
        )
        dialogManager.completeWithAnimation()
    } catch (th: CancellationException) {
        throw th
    } catch (th: Throwable) {
        dialogManager.closeAndJoin()
        val errorDialog = ErrorDialogs.httpErrorDialog(
            this,
            th,
            supportHandler
        )
        navigationHandler.navigateWithoutArgs(errorDialog)
    }
}
