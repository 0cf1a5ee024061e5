/*
 * Rejects an edit unless the whole text it would produce matches the pattern. filter rebuilds that
 * candidate text from dest and source, then returns null to accept the edit or an empty string to
 * drop the typed input.
 */
package app.util2

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

// Accepts up to 2 digits before the decimal point and up to 4 after it.
class DecimalInputFilter : InputFilter {

    val pattern: Pattern =
        Pattern.compile("[0-9]{0," + (2) + "}+((\\.[0-9]{0,4})?)|(\\.)?")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val builder = when {
            dest.toString().isEmpty() -> StringBuilder(source.subSequence(start, end))
            // An empty source means a deletion, and only the one character at dstart is removed,
            // so "12.5" with dstart 3 becomes "12.".
            source.isEmpty() -> StringBuilder(dest).deleteCharAt(dstart)
            else -> StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        }

        val matcher = pattern.matcher(builder.toString())

        // Returning null tells Android to keep the edit as typed, while "" discards the inserted
        // characters.
        return if (matcher.matches()) {
            null
        } else {
            ""
        }
    }
}
