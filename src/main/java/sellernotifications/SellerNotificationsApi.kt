package sellernotifications

import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix

/** The seller-notification server's call, made by EonNotificationsApiImpl. */
interface SellerNotificationsApi {
    suspend fun getNotification(): ZalbeTix
}
