package kotlinx.serialization.json

/** JsonElement under its short name. */
typealias b_2 = JsonElement
