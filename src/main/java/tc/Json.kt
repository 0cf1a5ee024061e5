package tc

// kotlinx.serialization.json under the short names that the app's files use.

typealias b_2 = kotlinx.serialization.json.Json
typealias f_2 = kotlinx.serialization.json.JsonBuilder
