package app.constant

/**
 * The values a home charger's meta status takes.
 */
object SmartHomeChargerMetaStatus {
    const val charging = "charging"
    const val inuse = "inuse"
    const val free = "free"
    const val error = "error"
    const val offline = "offline"
    const val disabled = "disabled"
}
