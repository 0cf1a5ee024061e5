package app.text

/** A StringBuilder that starts with [start], for the bindings that append to it. */
fun builderOf(start: String): StringBuilder = StringBuilder(start)
