/*
 * Keeps the stored seller notification in step with the server copy and tracks how many more times
 * it may be shown. All state lives in model's notifications flow, read with first() and written
 * with save.
 */
package fi.melranex.sharedlogic.feature.sellernotifications.data

import settings.NotificationSettings as SellerNotificationConfig
import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix
import kotlinx.coroutines.flow.first
import kotlin.coroutines.cancellation.CancellationException
import repository.SellerNotificationRepository
import app.model.holder.ModelHolder
import sellernotifications.ApiServiceHolder as SellerNotificationModel
import time.TimeSource
import app.zalbetix.ZalbeTixUtils

class ZalbeTixRepositoryImpl(
    val model: SellerNotificationModel,
    val holder: ModelHolder,
    config: SellerNotificationConfig,
    val clock: TimeSource
) : SellerNotificationRepository {
    override suspend fun handleNotification(notification: ZalbeTix) {
        val saved = model.notifications.first()

        // If no notification on device, save and don't decide further
        if (saved == null) return model.save(notification)

        // If the notification differs from local, reset
        if (!ZalbeTixUtils.isSameNotification(saved, notification)) return model.save(notification)

        // Allow show when enough time has elapsed and return early
        val timeSinceReset = clock.now().toEpochMilliseconds() - saved.lastSpamCheckReset
        // The comparison is strict. With spamCheckPeriod 60000 and lastSpamCheckReset 1000, a
        // clock of 62000 refills remainingShows to showLimit, but a clock of 61000 changes nothing
        // and saves nothing.
        if (timeSinceReset > saved.spamCheckPeriod) {
            model.save(saved.copy(remainingShows = saved.showLimit, lastSpamCheckReset = clock.now().toEpochMilliseconds()))
            return
        }
    }

    override suspend fun refreshNotification() {
        try {
            handleNotification(holder.model.getNotification() ?: return model.save(null))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops, while any other
            // failure clears the stored notification.
            throw e
        } catch (e: Throwable) {
            model.save(null)
        }
    }

    override suspend fun decreaseRemainingShows() {
        // Does nothing when no notification is stored.
        model.save((model.notifications.first() ?: return).let {
            it.copy(remainingShows = it.remainingShows - 1)
        })
    }
}
