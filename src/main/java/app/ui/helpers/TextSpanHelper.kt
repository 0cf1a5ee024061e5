/*
 * Turns a plain string into a spannable in which chosen phrases get click actions or text
 * appearance styles, then puts it on a TextView together with LinkMovementMethod. Each phrase is
 * looked up in the full text. If any lookup returns a negative start, the whole result is replaced
 * by an empty builder and the remaining pairs are skipped. The top-level functions do the work,
 * and TextSpanHelper only forwards to them.
 */
package app.ui.helpers

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import kotlin.text.d_2

/**
 * Touches no view, so setActionText can reuse it. Each lookup passes 0 in the position where
 * setStyledText passes its running offset.
 */
fun buildActionSpannable(context: Context, fullTextWithSpans: String, textToActionArgs: List<ClickableStyleSpan>): SpannableStringBuilder {
    var spannable = SpannableStringBuilder(fullTextWithSpans)

            for (clickableStyleSpan in textToActionArgs) {
                val span = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickableStyleSpan.interaction.perform()
                    }
                }

                val start = d_2.B0(fullTextWithSpans, clickableStyleSpan.text, 0, false, 6)
                // The range is end-exclusive: a phrase of length 5 found at 5 covers indices 5 to
                // 9, and end is 10.
                val end = start + clickableStyleSpan.text.length

                // If a span text is not found, return an empty text
                if (start < 0) {
                    // Spans already set are dropped as well, so the caller gets empty text rather
                    // than partial links.
                    spannable = SpannableStringBuilder()
                    break
                }

                spannable.setSpan(
                    span,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )

                // With a null style the range keeps the ClickableSpan's default link look;
                // otherwise a TextAppearanceSpan covers the same range.
                clickableStyleSpan.style?.also { style ->
                    spannable.setSpan(
                        TextAppearanceSpan(context, style),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }

            return spannable
}

fun setClickableText(textView: TextView, fullTextWithSpans: String, vararg textToActionArgs: Pair<String, StoreReset>) {
        val textToActionArgsNonNull = textToActionArgs.filterNotNull()
        var spannable = SpannableStringBuilder(fullTextWithSpans)

        // Each span captures its own pair's action, so a tap runs the StoreReset for that phrase.
        for ((actionText, action) in textToActionArgsNonNull) {
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action.perform()
                }
            }

            val start = d_2.B0(fullTextWithSpans, actionText, 0, false, 6)
            val end = start + actionText.length

            // If a span text is not found, show an empty text
            if (start < 0) {
                spannable = SpannableStringBuilder()
                break
            }

            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.setText(spannable)
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan.onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

fun setActionText(textView: TextView, fullTextWithSpans: String, textToActionArgs: List<ClickableStyleSpan>) {
    val spannable = buildActionSpannable(textView.context, fullTextWithSpans, textToActionArgs)

    textView.setText(spannable)
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun setStyledText(textView: TextView, fullTextWithSpans: String, vararg textToStyleArgs: Pair<String, Int>) {
        val textToStyleArgsNonNull = textToStyleArgs.filterNotNull()
        val context = textView.context
        var spannable = SpannableStringBuilder(fullTextWithSpans)
        // Carries the end of the previous match into the next lookup, unlike the click helpers.
        var offset = 0

        for ((spanToStyle, styleId) in textToStyleArgsNonNull) {
            val span = TextAppearanceSpan(context, styleId)

            val start = d_2.B0(fullTextWithSpans, spanToStyle, offset, false, 4)
            // offset becomes this match's end. For example, a phrase of length 4 found at 6 is
            // styled from 6 to 10, and 10 is passed to the next lookup.
            offset = start + spanToStyle.length

            // If a span text is not found, show an empty text
            if (start < 0) {
                spannable = SpannableStringBuilder()
                break
            }
            spannable.setSpan(
                span,
                start,
                offset,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        textView.setText(spannable)
        // Set here too, although this function adds only style spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

/** The helpers above under the object name that screens call them by. */
object TextSpanHelper {
    /**
     * Forwards unchanged to the top-level function of the same name.
     */
    fun setStyledText(textView: TextView, fullTextWithSpans: String, vararg textToStyleArgs: Pair<String, Int>) =
        app.ui.helpers.setStyledText(textView, fullTextWithSpans, *textToStyleArgs)

    fun setClickableText(textView: TextView, fullTextWithSpans: String, vararg textToActionArgs: Pair<String, StoreReset>) =
        app.ui.helpers.setClickableText(textView, fullTextWithSpans, *textToActionArgs)

    /** [text] with a tappable link over each span's words. */
    fun setTextWithLinks(textView: TextView, text: String, spans: List<ClickableStyleSpan>) = setActionText(textView, text, spans)
}
