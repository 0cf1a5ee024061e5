/*
 * Launches a job that navigates to a shared error dialog tagged Error; dismissing that dialog,
 * however it happens, opens support.
 */
package fi.melranex.features.profile.brasaro

import app.brasaro.BrasaRoAddState
import fi.melranex.refactor.navigation.commonDialog

internal fun BrasaRoAddState.showError() = launchJob {
    attachableViewModel.navigateWithoutArgs(
        commonDialog(
            "Error",
            title = 2132017527,
            subtitle = 2132017527,
            message = 2132017594,
            buttonFirst = 2132017707,
            onDismiss = { support.open() },
        )
    )
}
