/*
 * Fetches a popup notification over HTTP in the configured language and maps the response into a
 * ZalbeTix. The show counter is reset to the full limit, and the spam-check window starts at the
 * moment of the fetch.
 */
package fi.melranex.sharedlogic.feature.sellernotifications.networking.api

import app.xml.NotificationDto as EonNotificationDto
import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix
import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTixButtonAction
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.datetime.Clock
import sellernotifications.SellerNotificationsApi

public class EonNotificationsApiImpl(
  private val httpClient: HttpClient,
  private val clock: Clock,
  private val language: String,
) : SellerNotificationsApi {
  override suspend fun getNotification(): ZalbeTix {
    // The language is passed as the lang query parameter, and the body is decoded straight into
    // the notification response type.
    val response: EonNotificationDto = httpClient.get("/forms/popup/index.php?lang=$language")
      .body()

    // Any non-zero status counts as good. remainingShows starts equal to showLimit, so a limit of
    // 3 gives 3 remaining shows.
    return ZalbeTix(
      title = response.title,
      goodStatus = response.status != 0,
      showLimit = response.displayFrequency.showLimit,
      remainingShows = response.displayFrequency.showLimit,
      lastSpamCheckReset = clock.now().toEpochMilliseconds(),
      spamCheckPeriod = with(response.displayFrequency) {
        // The period is in milliseconds: "month" gives 2,592,000,000 (30 days) and "week" gives
        // 604,800,000. Any other value, including an unknown one, falls back to one day
        // (86,400,000).
        when (period) {
          "month" -> 30L * 24 * 60 * 60 * 1000
          "week" -> 7L * 24 * 60 * 60 * 1000
          else -> 24L * 60 * 60 * 1000
        }
      },
      bodyLines = response.paragraphs.map { it.message },
      positiveButtonTitle = response.button.label,
      positiveButtonAction = ZalbeTixButtonAction.OpenUrl(
        url = response.button.url,
      ),
    )
  }
}
