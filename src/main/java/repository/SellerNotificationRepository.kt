package repository

import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix

/** The seller's notification: fetched, kept and counted down as it is shown. */
interface SellerNotificationRepository {
    suspend fun handleNotification(notification: ZalbeTix)

    suspend fun refreshNotification()

    suspend fun decreaseRemainingShows()
}
