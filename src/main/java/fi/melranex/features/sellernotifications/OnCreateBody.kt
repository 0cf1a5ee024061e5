package fi.melranex.features.sellernotifications

import app.ui.helpers.DebugLog
import fi.melranex.R
import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix

internal suspend fun ZalbeTixViewModel.onCreateBody(notification: ZalbeTix) {
    val notificationString = notification.toString()
    // Logs the whole notification text before the dialog is opened.
    DebugLog.logDebug("Fetched in app notification: $notificationString")
    attachable.navigateWithoutArgs(R.id.seller_notification_dialog, null)
}
