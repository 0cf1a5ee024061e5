package timeout

/** The request, connect and socket timeouts of an HTTP client, in milliseconds (null: none). */
class TimeoutSettings {
    var requestTimeoutMillis: Long? = null
    var connectTimeoutMillis: Long? = null
    var socketTimeoutMillis: Long? = null

    companion object {
        /** A timeout is none (null) or a positive number of milliseconds. */
        fun validate(millis: Long?) = require(millis == null || millis > 0) { "Only positive timeout values are allowed" }
    }
}
