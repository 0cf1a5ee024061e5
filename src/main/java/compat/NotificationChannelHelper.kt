package compat

import android.app.NotificationChannel
import android.app.NotificationManager

/** The "default" channel that push messages are posted on (API 26 and later). */
object NotificationChannelHelper {
    /** Nothing needs preparing before the channel is built. */
    fun prepareChannel() {}

    fun createChannel() = NotificationChannel("default", "Notifications", NotificationManager.IMPORTANCE_HIGH)

    fun setDescription(channel: NotificationChannel) {
        channel.description = "Charging and reservation messages"
    }
}
