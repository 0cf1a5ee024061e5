package notifications

import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix
import sellernotifications.SellerNotificationsApi

/** The seller-notification api while the seller's notifications are off: an empty notification, never shown. */
class DisabledSellerNotificationsApi : SellerNotificationsApi {
    override suspend fun getNotification(): ZalbeTix = ZalbeTix()
}
