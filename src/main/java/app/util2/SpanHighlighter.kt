/*
 * Styles the first occurrence of word in text with a TextAppearanceSpan, using index as its style
 * resource. It returns null when index is 0 or when word does not occur, and otherwise returns a
 * builder with the span set.
 */
package app.util2

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan

class SpanHighlighter(val context: Context) {

    fun highlightText(index: Int, text: String, word: String): SpannableStringBuilder? {
        if (index == 0) return null
        val styledWords = arrayOf(word to index)
        val spannableStringBuilder = SpannableStringBuilder(text)

        styledWords.forEach { styledWord ->
            val (keyword, styledSpan) = styledWord
            val span = TextAppearanceSpan(context, styledSpan)
            // Only the first match is styled. For text "a cat" and word "cat", the span covers
            // offsets 2 to 5.
            val wordIndex = text.indexOf(keyword)
            val wordLength = keyword.length

            if (wordIndex >= 0) {
                spannableStringBuilder.setSpan(
                    span,
                    wordIndex,
                    (wordIndex + wordLength),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                return null
            }
        }
        return spannableStringBuilder
    }
}
