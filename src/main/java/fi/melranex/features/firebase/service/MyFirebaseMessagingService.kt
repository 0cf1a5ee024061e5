package fi.melranex.features.firebase.service

import Lc.CommonDialogHandler
import Ra.DebugLog
import Ta.NotificationPayload
import Vb.CoroutineScope
import Vb.Deferred
import Vb.cancel
import W6.CoroutineLauncher
import flows.createFlowsHandler
import Yb.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import Yb.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.LiveData
import app.flow3.WeakExceptionHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import fi.melranex.MelranexApp
import fi.melranex.core.data.FlowsHandler
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.sharedlogic.feature.firebase.data.NotificationsRepositoryImpl
import fi.melranex.sharedlogic.feature.firebase.data.network.NotificationActions
import fi.melranex.sharedlogic.feature.firebase.domain.GetUserNotificationsStatus
import fi.melranex.sharedlogic.feature.firebase.domain.SaveFirebaseTokenToLocal
import fi.melranex.sharedlogic.feature.firebase.domain.SendFirebaseTokenToRemote
import app.json.JsonParserImpl
import app.flow5.MappedFlow
import app.flow5.NotificationStoreHolder
import app.reservation.ReservationCanceledResponse
import app.reservation.ReservationCreatedResponse
import app.reservation.ReservationExpiredResponse
import v9.NotificationHandler
import app.model2.ChargeEnded
import app.model2.ChargeStarted
import app.model2.Countable
import app.model2.ReservationCanceled
import app.model2.ReservationCreated
import app.model2.ReservationExpired
import x9.ReservationData
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.days
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.milliseconds
import kotlin.reflect.typeOf
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.serviceScope
import org.koin.core.scope.Scope
import java.io.IOException
import kotlin.LazyThreadSafetyMode

class MyFirebaseMessagingService : FirebaseMessagingService(), CommonDialogHandler, CoroutineLauncher {

  private val store: FlowsHandler = createFlowsHandler()
  /**
   * Each dependency is resolved from Koin on first use, exactly once, even when coroutines reach
   * it concurrently.
   */
  private val tokenRegistrar: SaveFirebaseTokenToLocal by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<SaveFirebaseTokenToLocal>() }
  private val notificationSync: SendFirebaseTokenToRemote by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<SendFirebaseTokenToRemote>() }
  private val notificationHandler: NotificationHandler by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NotificationHandler>()
      }
  private val firebaseRepository: GetUserNotificationsStatus by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<GetUserNotificationsStatus>() }

  private val koinScope: Lazy<Scope> = serviceScope()

  /**
   * Every CoroutineLauncher member delegates to store, so all of them share its scope and sharing
   * policy.
   */
  override fun launch(
      context: CoroutineContext,
      start: CoroutineStart,
      block: suspend CoroutineScope.() -> Unit
  ): WeakExceptionHandler = store.launch(context, start, block)

  override fun async(
      context: CoroutineContext,
      start: CoroutineStart,
      block: suspend CoroutineScope.() -> Unit
  ): Deferred<*> = store.async(context, start, block)

  override fun debounce(unit: DurationUnit): StateFlow =
      store.debounce(unit)

  override var scope: CoroutineScope
    get() = store.scope
    set(value) {
      store.scope = value
    }

  override fun runInScope(
      context: CoroutineContext,
      start: CoroutineStart,
      block: suspend CoroutineScope.() -> Unit
  ) {
    store.runInScope(context, start, block)
  }

  override fun LiveData<*>.mapState(map: (Any?) -> Any?): StateFlow =
      with(store) { this@mapState.mapState(map) }

  override fun Flow<*>.shareIn(
      replay: Int,
      scope: CoroutineScope,
      started: SharingStarted,
  ): SharedFlow<*> = with(store) { this@shareIn.shareIn(replay, scope, started) }

  override fun Flow<*>.updateState(
      initialValue: Any?,
      started: SharingStarted,
      scope: CoroutineScope,
      update: (Any?, Any?) -> Any?,
  ): MutableStateFlow = with(store) { this@updateState.updateState(initialValue, started, scope, update) }

  override fun Flow<*>.stateIn(
      initialValue: Any?,
      scope: CoroutineScope,
      started: SharingStarted
  ): StateFlow = with(store) { this@stateIn.stateIn(initialValue, scope, started) }

  override fun getKoinScope(): Scope = koinScope.value

  override fun onCreate() {
    super.onCreate()
    LOGGER.log("Service created")
  }

  override fun onDestroy() {
    super.onDestroy()
    // This cancels the scope held by store, which stops coroutines started through launch that run
    // in it.
    scope.cancel()
    LOGGER.log("Service destroyed")
  }

  override fun onMessageReceived(message: RemoteMessage) {
    // The work runs in a coroutine, so this method returns before the message is processed.
    launch {
      val foreground = (applicationContext as MelranexApp).isInForeground.value as Boolean
      val data = message.data
      val notification = message.notification
      LOGGER.log("onMessageReceived, foreground=$foreground, message_data: $data, message_notification: $notification")
      val currentTimeMillis = System.currentTimeMillis()
      val sentTime = message.sentTime
      // Age is measured from the sender's clock. A message sent 25 hours ago gives 90,000,000 ms,
      // which exceeds 1.days (86,400,000 ms). A sentTime ahead of the device clock gives a
      // negative age, so the message is kept.
      val elapsed = (currentTimeMillis - sentTime).milliseconds

      // Notifications older than a day are dropped
      if (elapsed > 1.days) return@launch

      val storeHolder = notificationHandler.storeHolder as NotificationStoreHolder
      val messageId = message.messageId
      val parser = storeHolder.parser as JsonParserImpl
      // The data map is re-encoded once so that both the payload decode and the typed reservation
      // decodes read the same JSON text.
      val json = parser.encode(data)

      // A payload that fails to decode is logged and becomes null, so the message is dropped
      // without being stored.
      val payload = runCatching { parser.decode(json, typeOf<NotificationPayload>()) as NotificationPayload }
          .onFailure { NotificationStoreHolder.LOGGER.logWarning("Couldn't decode notification data") }
          .getOrNull()

      // An action code that matches no NotificationActions entry yields null and is skipped
      // without a log line.
      val action = payload?.let { decoded ->
        NotificationActions.entries.firstOrNull { it.code == decoded.action }
      }

      // Any exception while building the model, including a failed decode or cast, is logged and
      // turns the result into null.
      val pushNotification: Countable? = action?.let { knownAction ->
        runCatching {
          val mapper = storeHolder.reservationMapper
          // Branches follow the declaration order of NotificationActions
          when (knownAction.ordinal) {
            // The timestamp is the time of receipt, not message.sentTime.
            0 -> ChargeStarted(messageId, System.currentTimeMillis().milliseconds.inWholeMilliseconds)
            1 -> ChargeEnded(messageId, System.currentTimeMillis().milliseconds.inWholeMilliseconds)
            2 -> {
              val response =
                  parser.decode(json, typeOf<ReservationCanceledResponse>()) as ReservationCanceledResponse
              ReservationCanceled(ReservationData(messageId, mapper, response), response.reason)
            }
            3 -> {
              val response =
                  parser.decode(json, typeOf<ReservationCreatedResponse>()) as ReservationCreatedResponse
              ReservationCreated(ReservationData(messageId, mapper, response), response.duration)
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
              NotificationStoreHolder.LOGGER.log("Couldn't convert notification dto to a known model. Cause: $cause")
            }
            .getOrNull()
      }

      // Only messages that passed the age check, decoded, and mapped to a known model reach the
      // store.
      if (pushNotification != null) {
        (storeHolder.store as BoundedReactiveStore).add(pushNotification)
      }
    }
  }

  override fun onNewToken(token: String) {
    launch {
      LOGGER.log("Service received new token")
      try {
        // The token is always saved locally first. It is sent to the remote only when the user has
        // notifications enabled.
        tokenRegistrar(token)

        val repository = firebaseRepository.repository as NotificationsRepositoryImpl
        val notificationsEnabled = MappedFlow(repository.notificationsEnabledFlow(), repository, 1)
        // first() reads the current setting once. A later change to the setting does not resend
        // this token.
        val userWantsNotifications = notificationsEnabled.first() as Boolean
        if (userWantsNotifications) {
          LOGGER.log("Sending new token to remote because user has notifications enabled")
          notificationSync()
        }
      } catch (e: IOException) {
        LOGGER.logWarning("Error while sending new token")
        e.printStackTrace()
      }
    }
  }

  override fun Flow<*>.onStartAction(
      action: (Any?, Any?) -> Any?
  ): Deferred<*> = with(store) { this@onStartAction.onStartAction(action) }

  override fun Flow<*>.onCompletionAction(
      action: (Any?, Any?) -> Any?
  ): Deferred<*> = with(store) { this@onCompletionAction.onCompletionAction(action) }

  override val sharingStarted: SharingStarted get() = store.sharingStarted

  companion object {
    private val LOGGER = DebugLog("FirebaseNotifications")
  }
}
