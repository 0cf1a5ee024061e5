/*
 * Closes the current screen immediately through the view model's attachments.
 */
package fi.melranex.features.qr

internal suspend fun ScannedEvseResultViewModel.close() =
  attachments.closeCurrentNow()
