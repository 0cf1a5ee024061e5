/*
 * Limits edits in one of two modes. In type 0, capacity is value characters per line times limit
 * lines, with fewer lines left as breaks are added. In type 1, input must be entirely letters and
 * digits and the text is capped at limit characters.
 */
package app.ui2

import android.text.InputFilter
import android.text.Spanned
import java.io.Serializable
import java.util.regex.Pattern

internal class TextInputFilter(private val limit: Int, private val type: Int) : InputFilter {

    // Characters per line for type 0 (set by the caller), allowed-character pattern otherwise.
    var value: Serializable? = null

    /**
     * Type 0 starts with null, so it accepts everything until the caller assigns an Int.
     */
    init {
        value = when (type) {
            0 -> null
            1 -> Pattern.compile("[a-zA-Z0-9]*")
            else -> null
        }
    }

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ) = when (type) {
        0 -> {
            // The check skips empty input, such as deletions. It also skips a multi-character
            // source equal to the current text, such as re-setting it.
            if (value != null && source.isNotEmpty() && !(source.length > 1 && dest.length > 1 && source.toString() == dest.toString())) {
                val lines = dest.split('\n')
                when {
                    lines.isEmpty() -> null
                    // For example, with value 10 and limit 3, a 30-character single line gives 30
                    // − 31 < 0. The insertion is then rejected.
                    lines.size == 1 -> if ((value as Int) * limit - (dest.length + 1) < 0) "" else null
                    else -> {
                        val target = lines.last()
                        // Here the last line is checked against the space left after the other
                        // lines. If it overflows, the last character of the inserted text is
                        // dropped.
                        if ((value as Int) * (limit - lines.size) - (target.length + 1) < 0) {
                            source.subSequence(0, source.length - 1)
                        } else null
                    }
                }
            } else null
        }
        else -> {
            if (source == "") {
                source
            } else {
                // An empty source is a deletion and passes. Other input is refused when it is not
                // wholly alphanumeric or when the text is already at limit.
                if (!(value as Pattern).matcher(source).matches() || dest.length >= limit) "" else source
            }
        }
    }


}
