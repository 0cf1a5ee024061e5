/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and turns them into app state. Each
 * message is handled in a launched job. It is dropped if it was sent more than a day ago.
 * Otherwise its data map is re-encoded to JSON with the repository's parser and decoded to a
 * NotificationPayload, whose action code picks a NotificationActions entry. That entry's ordinal
 * chooses which model to build, and a built model goes into the notification store. A new token is
 * saved locally and sent to the remote side only when the user's notification status reads true.
 */
package fi.melranex.features.firebase.service

import app.ui.helpers.DebugLog
import app.model.NotificationPayload
import kotlinx.coroutines.cancel
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import fi.melranex.MelranexApp
import fi.melranex.sharedlogic.feature.firebase.data.network.NotificationActions
import fi.melranex.sharedlogic.feature.firebase.domain.GetUserNotificationsStatus
import fi.melranex.sharedlogic.feature.firebase.domain.SaveFirebaseTokenToLocal
import fi.melranex.sharedlogic.feature.firebase.domain.SendFirebaseTokenToRemote
import fi.melranex.sharedlogic.feature.firebase.domain.models.UserNotLoggedIn
import app.reservation.ReservationCanceledResponse
import app.reservation.ReservationCreatedResponse
import app.reservation.ReservationExpiredResponse
import notifications.NotificationRepositoryHolder
import app.model2.ChargeEnded
import app.model2.ChargeStarted
import app.model2.Countable
import app.model2.ReservationCanceled
import app.model2.ReservationCreated
import app.model2.ReservationExpired
import app.reservation.ReservationData
import reservations.ReservationMapper
import kotlin.NoWhenBranchMatchedException
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.milliseconds
import kotlin.reflect.typeOf
import org.koin.android.ext.android.getKoin
import java.io.IOException
import kotlin.LazyThreadSafetyMode

class MyFirebaseMessagingService : FirebaseMessagingService(), CoroutineLauncher by createFlowsHandler() {

  /**
   * Each dependency is resolved from Koin on first use, and SYNCHRONIZED makes concurrent jobs
   * share that single resolved instance.
   */
  private val tokenRegistrar: SaveFirebaseTokenToLocal by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<SaveFirebaseTokenToLocal>() }
  private val notificationSync: SendFirebaseTokenToRemote by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<SendFirebaseTokenToRemote>() }
  private val notificationHandler: NotificationRepositoryHolder by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NotificationRepositoryHolder>()
      }
  private val reservationMapper: ReservationMapper by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ReservationMapper>() }
  private val firebaseRepository: GetUserNotificationsStatus by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<GetUserNotificationsStatus>() }

  override fun onCreate() {
    super.onCreate()
    LOGGER.log("Service created")
  }

  override fun onDestroy() {
    super.onDestroy()
    // This cancels the launcher's scope, which stops the coroutines started in it.
    scopeDefault.cancel()
    LOGGER.log("Service destroyed")
  }

  override fun onMessageReceived(message: RemoteMessage) {
    launchJob {
      // The foreground flag only feeds the log line below.
      val foreground = (applicationContext as MelranexApp).isInForeground.value as Boolean
      val data = message.data
      val notification = message.notification
      LOGGER.log("onMessageReceived, foreground=$foreground, message_data: $data, message_notification: $notification")
      val currentTimeMillis = System.currentTimeMillis()
      val sentTime = message.sentTime
      // Example: a message sent 90,000,000 ms ago gives 25 hours, which is more than 1.days
      // (86,400,000 ms), so it is dropped. A sentTime later than now gives a negative elapsed
      // value, and that message is kept.
      val elapsed = (currentTimeMillis - sentTime).milliseconds

      // Notifications older than a day are dropped
      if (elapsed > 1.days) return@launchJob

      val storeHolder = notificationHandler.source
      val messageId = message.messageId
      val parser = storeHolder.jsonParser
      // Encoding the map once lets the same JSON string be decoded both as the generic payload and
      // as a specific reservation response.
      val json = parser.encode(data)

      // A decode failure logs a warning and yields null, so no action is found and nothing is
      // stored.
      val payload = runCatching { parser.decode(json, typeOf<NotificationPayload>()) as NotificationPayload }
          .onFailure { LOGGER.logWarning("Couldn't decode notification data") }
          .getOrNull()

      // An action code that matches no entry also yields null, and the message is ignored without
      // any log.
      val action = payload?.let { decoded ->
        NotificationActions.entries.firstOrNull { it.code == decoded.action }
      }

      val pushNotification: Countable? = action?.let { knownAction ->
        runCatching {
          // Reading the lazy mapper inside runCatching means a failure to resolve it is logged
          // like any conversion error.
          val mapper = reservationMapper
          // Branches follow the declaration order of NotificationActions
          when (knownAction.ordinal) {
            // Both charge models are stamped with the time of receipt, not message.sentTime.
            0 -> ChargeStarted(messageId, System.currentTimeMillis().milliseconds.inWholeMilliseconds)
            1 -> ChargeEnded(messageId, System.currentTimeMillis().milliseconds.inWholeMilliseconds)
            // Reordering NotificationActions entries changes which model each action builds. An
            // ordinal above 4 throws, and runCatching catches it and logs it.
            2 -> {
              val response =
                  parser.decode(json, typeOf<ReservationCanceledResponse>()) as ReservationCanceledResponse
              ReservationCanceled(ReservationData(messageId, mapper, response), response.reason)
            }
            3 -> {
              val response =
                  parser.decode(json, typeOf<ReservationCreatedResponse>()) as ReservationCreatedResponse
              ReservationCreated(ReservationData(messageId, mapper, response), response.customerTag)
            }
            4 -> {
              val response =
                  parser.decode(json, typeOf<ReservationExpiredResponse>()) as ReservationExpiredResponse
              ReservationExpired(ReservationData(messageId, mapper, response))
            }
            else -> throw NoWhenBranchMatchedException()
          }
        }
            .onFailure { cause ->
              LOGGER.log("Couldn't convert notification dto to a known model. Cause: $cause")
            }
            .getOrNull()
      }

      // This is null when payload decoding, action lookup or conversion failed.
      if (pushNotification != null) {
        storeHolder.store.put(pushNotification)
      }
    }
  }

  override fun onNewToken(token: String) {
    launchJob {
      LOGGER.log("Service received new token")
      try {
        // The token is stored before the status is read, so it is kept locally even when
        // notifications are disabled.
        tokenRegistrar(token)

        // first() takes the current status value and then stops collecting the flow.
        val userWantsNotifications = firebaseRepository().first()
        if (userWantsNotifications) {
          LOGGER.log("Sending new token to remote because user has notifications enabled")
          notificationSync()
        }
      } catch (e: UserNotLoggedIn) {
        // Signed out, the token is neither kept nor sent: a later refresh asks Firebase for it again.
        LOGGER.log("User is not logged in")
      } catch (e: IOException) {
        // Only IOException and UserNotLoggedIn are caught here.
        LOGGER.logWarning("Error while sending new token")
        e.printStackTrace()
      }
    }
  }

  companion object {
    /**
     * One logger tag shared by all instances of the service.
     */
    private val LOGGER = DebugLog("FirebaseNotifications")
  }
}
