/*
 * Turns connection failures into a bad connection message sent as a preferences event. Other
 * errors are ignored here.
 */
package fi.melranex.ui.main

import fi.melranex.R
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.net.UnknownHostException
import message.TextResource

suspend fun MainActivityViewModel.handleNetworkError(error: Throwable) {
  // Only unresolved hosts and connect or request timeouts count, so any other Throwable sends
  // nothing.
  if (
    error is UnknownHostException ||
    error is HttpRequestTimeoutException ||
    error is ConnectTimeoutException) {
    preferences.events.send(TextResource(R.string.bad_connection_toast))
  }
}
