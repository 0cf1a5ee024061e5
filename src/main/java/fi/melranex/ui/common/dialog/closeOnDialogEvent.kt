/*
 * Calls close for any dialog event, without reading the event itself.
 */
package fi.melranex.ui.common.dialog

import app.flow3.DialogEvent

suspend fun SolidLoadingViewModel.closeOnDialogEvent(event: DialogEvent) {
    close()
}
