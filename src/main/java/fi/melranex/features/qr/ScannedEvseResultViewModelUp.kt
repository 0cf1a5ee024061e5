/*
 * Navigates back to the start destination through the attachments.
 */
package fi.melranex.features.qr

private suspend fun ScannedEvseResultViewModel.up() =
  attachments.navigateToStart()
