/*
 * Reads the current process's CPU user time from /proc/self/stat, or returns null when the checks
 * fail or nothing is read.
 */
package app.metrics

import Q1.b_2
import app.text.StringParsing
import com.datadog.android.core.internal.persistence.file.a_2
import java.io.File

class StatReader(val internalLogger: b_2) : StatSource {
    val statFile = STAT_FILE
    override fun readUserTime(): Double? {
        return if (a_2.d(statFile, internalLogger) && a_2.a(statFile, internalLogger)) {
            a_2.j(statFile, Charsets.b, internalLogger)?.let { stats ->
                val parts = stats.split(' ')
                // Index 13 is the fourteenth space-separated field, utime, and the result is null
                // when the line has fewer fields.
                parts.getOrNull(13)?.let { field -> StringParsing.parseDouble(field) }
            }
        } else null
    }

    companion object {
        val STAT_FILE = File("/proc/self/stat")
    }
}
