/*
 * Opens the station's terms link, or the bundled charging disclaimer URL when that link is empty.
 */
package fi.melranex.features.qr

import fi.melranex.R

internal suspend fun ScannedEvseResultViewModel.openTermsAndConditions() {
  val url = station.termsLink.ifEmpty { resources.getString(R.string.url_charging_disclaimer) }
  attachments.openUrl(url)
}
