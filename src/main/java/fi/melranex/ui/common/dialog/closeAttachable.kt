/*
 * Forwards to attachable.closeCurrentNow and does no other work on the view model.
 */
package fi.melranex.ui.common.dialog

suspend fun SolidLoadingViewModel.closeAttachable() {
    attachable.closeCurrentNow()
}
