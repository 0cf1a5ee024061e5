package app.json

import kotlin.reflect.KType

/** The app's JSON coding as its callers reach it. */
interface JsonParserImpl {
    fun <T : Any> decodeFromString(string: String, type: KType): T

    fun encode(value: Any): String

    /** [decodeFromString] under the name the stores and the push service call. */
    fun decode(string: String, type: KType): Any = decodeFromString(string, type)

    /** [encode] under the name the search screen calls. */
    fun toJson(value: Any): String = encode(value)
}
