package fi.melranex.data.model.charging

/** What the user's ongoing event is: nothing, or a charge. */
enum class EventTypes {
    None,
    Charging,
}
