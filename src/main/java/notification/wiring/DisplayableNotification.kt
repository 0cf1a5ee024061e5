package notification.wiring

import app.deeplink.StationDetails
import fi.melranex.features.firebase.notifications.DisplayMode

/** A push message ready to post: its id, texts, the station that a tap opens, and when it shows. */
data class DisplayableNotification(
    val id: Int,
    val title: String,
    val body: String,
    val stationDetails: StationDetails?,
    val displayMode: DisplayMode,
)
