/*
 * Wraps notification data, defaulting to a new NotificationData when the key is absent.
 */
package ixretra

import kotlinx.serialization.Serializable

@Serializable
data class GetNotificationResponse(
    val data: NotificationData = NotificationData()
)
