/*
 * Shows a confirmation dialog tagged RemoveTag; only pressing its first button emits a signal on
 * eventFlow and then navigates up, closing the dialog.
 */
package fi.melranex.features.profile.brasaro

import app.brasaro.BrasaRoViewState
import fi.melranex.core.util.emitSignal
import fi.melranex.refactor.navigation.commonDialog

internal suspend fun BrasaRoViewState.removeTag() = attachable.navigateWithoutArgs(
    commonDialog(
        "RemoveTag",
        title = 2132018524,
        subtitle = 2132018523,
        message = 2132017512,
        buttonFirst = 2132017509,
        onFirst = {
            eventFlow.emitSignal()
            attachable.navigateUp()
        }
    )
)
