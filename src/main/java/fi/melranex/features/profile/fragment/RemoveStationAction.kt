package fi.melranex.features.profile.fragment

import fi.melranex.ui.common.ErrorDialogs

internal suspend fun HomeEditChargerViewModel.removeStationAction() {
    try {
        ixreTraRepository.delete(selectedStationId.toString())
        // Clearing and closing happen only after the delete succeeds; otherwise an HTTP error
        // dialog is shown.
        sessionRepository.clear()
        close()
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
