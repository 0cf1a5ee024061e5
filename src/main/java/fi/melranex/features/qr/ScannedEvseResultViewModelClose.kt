package fi.melranex.features.qr

/**
 * Closes the current attachment straight away; no state is reset here.
 */
private suspend fun ScannedEvseResultViewModel.close() =
  attachments.closeCurrentNow()
