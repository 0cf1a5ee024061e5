package fi.melranex.sharedlogic.feature.firebase.data.network

/**
 * The kinds of push message, by the action code that a message's data carries; the push service
 * builds its model in this order. 0 is no action (an absent one decodes as 0), so it matches none.
 */
enum class NotificationActions(val code: Int) {
    CHARGE_STARTED(1),
    CHARGE_ENDED(2),
    RESERVATION_CANCELED(3),
    RESERVATION_CREATED(4),
    RESERVATION_EXPIRED(5),
}
