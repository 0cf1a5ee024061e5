package app.ui.helpers

/** The started screens that take events; ready once a screen has marked itself ready. */
class EventBus {

    var ready = false

    private val subscribers = LinkedHashSet<Any>()

    fun register(subscriber: Any) {
        subscribers += subscriber
    }

    fun unregister(subscriber: Any) {
        subscribers -= subscriber
    }
}
