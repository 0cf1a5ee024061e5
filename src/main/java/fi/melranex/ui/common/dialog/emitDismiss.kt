/*
 * Sends one signal on the dismissFlow held by authState, with no other work.
 */
package fi.melranex.ui.common.dialog

import fi.melranex.core.util.emitSignal

suspend fun SolidLoadingViewModel.emitDismiss() {
    authState.dismissFlow.emitSignal()
}
