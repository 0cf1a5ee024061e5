package fi.melranex.features.sellernotifications

import app.flow3.DialogEvent
import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix

internal suspend fun ZalbeTixViewModel.onCreateBody(notification: ZalbeTix) {
    val notificationString = notification.toString()
    // Logs the whole notification text before the dialog event is posted.
    baseDebug("Fetched in app notification: $notificationString")
    settings.dialogState.events.post(DialogEvent)
}
