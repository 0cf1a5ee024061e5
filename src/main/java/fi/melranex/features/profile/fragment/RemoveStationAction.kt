/*
 * Deletes the selected station, sending its id as a string, and on any failure except cancellation
 * navigates to an HTTP error dialog.
 */
package fi.melranex.features.profile.fragment

import fi.melranex.ui.common.ErrorDialogs
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun HomeEditChargerViewModel.removeStationAction() {
    try {
        ixreTraRepository.delete(selectedStationId.toString())
        // Clearing and closing happen only after the delete returns, so a failed delete keeps the
        // session data.
        sessionRepository.clear()
        close()
    } catch (th: CancellationException) {
        throw th
    } catch (th: Throwable) {
        val errorDialog =
            ErrorDialogs.httpErrorDialog(
                this,
                th,
                supportHandler
            )
        navigationHandler.navigateWithoutArgs(errorDialog)
    }
}
