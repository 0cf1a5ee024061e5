/*
 * Sets cancelledFlow to true and never reads the event it is given.
 */
package fi.melranex.ui.common.dialog

import app.flow3.DialogEvent

suspend fun SolidLoadingViewModel.emitCancelled(event: DialogEvent) {
    cancelledFlow.value = true
}
