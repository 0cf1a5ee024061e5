package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to empty lists, so neither list is ever null.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetNotificationResponse.NotificationData")
data class NotificationData(
    val newChargers: ArrayList<Int> = arrayListOf(),
    val removedChargers: ArrayList<Int> = arrayListOf(),
    /** Receipts of home charges that are new since the last look. */
    val receiptNotifications: ArrayList<Int> = arrayListOf(),
)
