package fi.melranex.ui.main

import alert.infoDialog
import app.deeplink.ApiResultFailure
import app.deeplink.DeepLinkError
import app.deeplink.DeepLinkLoading
import app.deeplink.NoError
import app.deeplink.StationDetails
import app.deeplink.StatusCodeReason
import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Handle an event caused by a deep link loading.
 */
suspend fun MainActivityViewModel.onDeepLinkState(event: DeepLinkLoading) {
  val link = event.destination
  // Only station details links are handled here.
  if (link is StationDetails) {
    when (event.loadingState) {
      ApiResultFailure -> {
        handleStationDetails(link)
        val dialog = infoDialog(this, resources.getString(R.string.deeplink_loading_error_station))
        dialogNavigator.navigateWithoutArgs(dialog)
      }
      is DeepLinkError -> {
        // Dismiss open dialogs first (the loading dialog over the page), so that the page closes next and the error
        // dialog shown next is not dismissed too.
        dialogs.dismiss()
        // Close the station page shown in loading phase.
        attachableDialogs.closeCurrent()
        // Wait for a while
        delay(1.seconds)
        showDeepLinkError(event)
      }
      NoError -> {
        dialogs.dismiss()
      }
    }
  }
}

private suspend fun MainActivityViewModel.showDeepLinkError(event: DeepLinkLoading) {
  // This is null for any state other than DeepLinkError, which gives the generic no-API message.
  val error = (event.loadingState as? DeepLinkError)?.error

  val message = when (error) {
    is StatusCodeReason -> resources.getString(R.string.deeplink_loading_error).format(error.statusCode)
    else -> resources.getString(R.string.deeplink_loading_error_noapi)
  }

  val dialog = commonDialog(
    this,
    "DeepLinkError",
    title = R.string.deeplink_loading_error_header,
    message = message,
  )
  dialogNavigator.navigateWithoutArgs(dialog)
}
