/*
 * Turns stored push notification payloads into system notifications while the app is running. It
 * also refreshes or prunes charging and reservation state depending on the payload type and
 * whether the app is in the foreground. onInit collects every stored batch and hands each payload
 * to processNotification. That method first applies side effects, then maps the payload to a
 * DisplayableNotification, then adjusts its display mode and station link. Finally it decides from
 * the display mode and foreground state whether to post the notification or only log why it was
 * skipped.
 */
package fi.melranex.features.firebase.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.ui.helpers.DebugLog
import compat.NotificationChannelHelper
import formatting.DateFormats
import app.deeplink.StationDetails
import notification.wiring.DisplayableNotification
import notification.wiring.NotificationFactory
import notification.wiring.create
import fi.melranex.R
import fi.melranex.MelranexApp
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.sharedlogic.feature.firebase.domain.models.ReservationCanceledReasons
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import links.StationUriBuilder
import notifications.NotificationRepository
import notifications.NotificationRepositoryHolder
import app.model2.ChargeEnded
import app.model2.ChargeEvent
import app.model2.ChargeStarted
import app.model2.Countable
import app.model2.Labeled
import app.model2.ReservationCanceled
import app.model2.ReservationCreated
import app.model2.ReservationExpired
import reservations.ReservationStoreHolder
import app.flow.toLocalDateTime
import app.coroutines.BaseViewModel

/**
 * Wires the payload stores, mappers and repositories together with an Android Context, which is
 * used for intents, the notification manager and resources.
 */
class FirebaseNotificationsViewModel(
    private val notificationStore: NotificationRepository,
    private val notificationMapper: NotificationFactory,
    private val chargingRepository: ChargeLogic,
    private val notificationRepository: NotificationRepositoryHolder,
    private val stationUriBuilder: StationUriBuilder,
    private val reservationRepository: RetrieveReservations,
    private val reservationStore: ReservationStoreHolder,
    private val context: Context,
) : BaseViewModel(0) {
    /**
     * Each emission of the store is a whole list, and a null list is ignored.
     */
    override fun onInit() {
        val flow = notificationStore.source.store.all()
        launchIn({ notifications: List<Countable>? ->
            notifications?.forEach { notification ->
                notificationRepository.source.store.remove(notification.ordinal)
                // Each payload is removed by its ordinal from notificationRepository's store
                // before it is processed.
                processNotification(notification)
            }
        }, flow)
    }

    /**
     * Side effects run before any display decision, so they happen even when the notification is
     * later suppressed or cannot be mapped.
     */
    private suspend fun processNotification(notification: Countable) {
        if (notification is ChargeStarted) {
            // The ongoing charge is refreshed only while the app is in the background.
            if (!isAppForeground()) chargingRepository.refreshOngoingCharge()
        } else if (notification is Labeled && isAppForeground()) {
            if (notification is ReservationCreated) {
                if (isAppForeground()) reservationRepository.refresh()
            } else if (notification is ReservationExpired || notification is ReservationCanceled) {
                // The reservation is removed from local storage by id, not refreshed, so the
                // cached list drops it immediately.
                reservationStore.repository.localSource.store.remove(notification.id)
            }
        }

        // All titles and bodies are resolved through the mapper's settings, so text comes from the
        // same brand resources.
        val brand = notificationMapper.settings
        // Payload types without a branch map to null, which skips display and leads to the warning
        // at the end of the method.
        var displayableNotification: DisplayableNotification? = when (notification) {
            is ChargeStarted ->
                notificationMapper.create(
                    payload = notification,
                    title = brand.getResourceString(R.string.notification_charge_started_title),
                    body = brand.getResourceString(R.string.notification_charge_started_description),
                )
            is ChargeEnded ->
                notificationMapper.create(
                    payload = notification,
                    title = brand.getResourceString(R.string.notification_charge_completed_title),
                    body = brand.getResourceString(R.string.notification_charge_completed_description),
                )
            is ReservationCreated ->
                notificationMapper.create(
                    payload = notification,
                    title = brand.getResourceString(R.string.notification_reservation_created_title),
                    body = String.format(
                        brand.getResourceString(R.string.notification_reservation_created_description),
                        notification.poolName,
                        DateFormats.dateTimeFormat.format(notification.stopTime.toLocalDateTime()),
                    ),
                )
            is ReservationExpired ->
                notificationMapper.create(
                    payload = notification,
                    title = brand.getResourceString(R.string.reservation_reservation_expired_title),
                    body = brand.getResourceString(R.string.reservation_reservation_expired_description),
                )
            is ReservationCanceled -> {
                // The cancel reason picks the text: EXPIRED uses the canceled strings, NO_CHARGE
                // uses the no-charging strings, and any other reason uses the expired-reservation
                // strings.
                if (notification.reason == ReservationCanceledReasons.EXPIRED) {
                    notificationMapper.create(
                        payload = notification,
                        title = brand.getResourceString(R.string.notification_reservation_canceled_title),
                        body = brand.getResourceString(R.string.notification_reservation_canceled_description),
                    )
                } else if (notification.reason == ReservationCanceledReasons.NO_CHARGE) {
                    notificationMapper.create(
                        payload = notification,
                        title = brand.getResourceString(R.string.notification_no_charging_title),
                        body = brand.getResourceString(R.string.notification_no_charging_description),
                    )
                } else {
                    notificationMapper.create(
                        payload = notification,
                        title = brand.getResourceString(R.string.reservation_reservation_expired_title),
                        body = brand.getResourceString(R.string.reservation_reservation_expired_description),
                    )
                }
            }
            else -> null
        }

        // Labeled payloads get a station link built from priority and label, and they can be shown
        // in any app state; copy on a null mapping stays null.
        if (notification is Labeled) {
            val stationDetails = StationDetails(stationId = notification.priority, provider = notification.label)
            displayableNotification = displayableNotification?.copy(
                stationDetails = stationDetails,
                displayMode = DisplayMode.BACKGROUND_AND_FOREGROUND
            )
        }
        // This check comes after the Labeled one, so a payload that is both keeps its station link
        // but is shown only in the background.
        if (notification is ChargeEvent) {
            displayableNotification = displayableNotification?.copy(
                displayMode = DisplayMode.ONLY_BACKGROUND
            )
        }
        // When displayableNotification is null, the elvis at the end of this block logs a warning
        // instead.
        displayableNotification?.let {
            val displayNotification = when (it.displayMode) {
                DisplayMode.ONLY_BACKGROUND -> !isAppForeground() // Display only when the app is on the background
                DisplayMode.ONLY_FOREGROUND -> isAppForeground() // Display only when the app is on the foreground
                DisplayMode.BACKGROUND_AND_FOREGROUND -> true
            }
            if (displayNotification) {
                // A station link opens LauncherActivity with a view URI; for example, station id
                // 42 and provider x give //station/42?provider=x. Without a link, MainActivity is
                // opened instead.
                val launchIntent = it.stationDetails?.let { stationDetails ->
                    Intent(context, LauncherActivity::class.java).apply {
                        data = Uri.parse("//station/${stationDetails.stationId}?provider=${stationDetails.provider}")
                        action = Intent.ACTION_VIEW
                        // With CLEAR_TOP and SINGLE_TOP, an existing instance of the activity is
                        // reused and the activities above it are cleared, instead of a new copy
                        // being stacked.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                } ?: Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                // The notification id is both the PendingIntent request code and the notify id.
                // Payloads with different ids therefore get separate intents, and a repeated id
                // replaces the earlier notification.
                val notificationId = it.id
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    notificationId,
                    launchIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Notification channels exist only from Android O, so older versions skip channel
                // setup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannelHelper.prepareChannel()
                    val channel = NotificationChannelHelper.createChannel()
                    NotificationChannelHelper.setDescription(channel)
                    manager.createNotificationChannel(channel)
                }

                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                // The builder posts to the channel id "default".
                val n = NotificationCompat.Builder(
                    context,
                    "default"
                ).apply {
                    setSmallIcon(R.drawable.ic_notification)
                    setColor(ContextCompat.getColor(context, fi.melranex.ui.R.color.primary))
                    setContentTitle(it.title)
                    setContentText(it.body)
                    setAutoCancel(true)
                    setSound(defaultSoundUri)
                    setContentIntent(pendingIntent)
                    // High priority combined with the default notification sound helps the
                    // notification stand out on versions without channels.
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                }.build()
                manager.notify(notificationId, n)
            } else {
                // A suppressed notification is logged with its mode and the current foreground
                // state, and it is not retried.
                logger.log("Notification cannot be shown because displayMode: ${it.displayMode.name} and application foreground state: ${isAppForeground()}")
            }
        } ?: logger.logWarning("Couldn't map notification to displayable model")
    }

    /**
     * The foreground state is read from MelranexApp.loading. The cast throws if the application
     * context is not a MelranexApp.
     */
    private fun isAppForeground(): Boolean {
        return (context.applicationContext as MelranexApp).loading.value
    }

    private companion object {
        /**
         * A single logger tag is shared by every instance of this view model.
         */
        val logger = DebugLog("FirebaseNotifications")
    }
}
