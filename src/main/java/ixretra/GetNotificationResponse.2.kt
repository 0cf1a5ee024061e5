package ixretra

import kotlinx.serialization.Serializable

/**
 * A missing data key decodes to a NotificationData with two empty lists.
 */
@Serializable
data class GetNotificationResponse(
    val data: NotificationData = NotificationData(),
)
