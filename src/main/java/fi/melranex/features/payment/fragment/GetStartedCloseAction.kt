/*
 * Closes the current screen at once through the view model's attachable.
 */
package fi.melranex.features.payment.fragment

suspend fun GetStartedViewModel.closeAction() = attachable.closeCurrentNow()
