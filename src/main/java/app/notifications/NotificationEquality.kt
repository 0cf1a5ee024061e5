/*
 * Compares two nullable notifications: when both are present ZalbeTixUtils.isSameNotification
 * decides, otherwise they match only if both are null.
 */
package app.notifications

import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix
import app.zalbetix.ZalbeTixUtils

object NotificationEquality : Function2<ZalbeTix?, ZalbeTix?, Boolean> {
    override fun invoke(first: ZalbeTix?, second: ZalbeTix?): Boolean = if (first != null && second != null) {
        ZalbeTixUtils.isSameNotification(first, second)
    } else {
        first == second
    }
}
