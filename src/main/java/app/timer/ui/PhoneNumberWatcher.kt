/*
 * Reformats the phone field after each edit by feeding its non-separator characters through the
 * view's AsYouTypeFormatter and writing the result back into the Editable. It then restores the
 * cursor, switches the country when the leading digits match a known calling code, and sets or
 * clears the error text once the field has lost focus. lastFormatted carries the previous result
 * between calls, and updating stops the watcher's own replace from formatting again.
 */
package app.timer.ui

import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import fi.melranex.refactor.ui.widget.view.PhoneNumberView
import fi.melranex.R

/**
 * Muotoilee puhelinnumerokenttään kirjoitetun numeron, vaihtaa maan numeron alun mukaan
 * ja näyttää virheilmoituksen, kun kenttä on menettänyt fokuksen eikä numero kelpaa.
 */
class PhoneNumberWatcher(val phoneView: PhoneNumberView) : TextWatcher {
    var lastFormatted = ""
    var updating = false
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // s.replace below fires this callback again, so the updating flag makes that nested call
        // return at once.
        if (updating) {
            return
        }
        val last = Selection.getSelectionEnd(s)
        // The cursor is never treated as lying inside the country prefix; cursorIndex is the
        // character just before it.
        val max = Math.max(last, PhoneNumberView.prefixOf(phoneView).length)
        val cursorIndex = max - 1
        // The formatter is cleared because the loop below feeds the whole text through it
        // again, starting from the first character.
        val library = phoneView.formatter
        library.clear()
        val normalized = StringBuilder(s)
        // Non-blank text without a leading plus gets one, followed by the typed text. On the first
        // pass the current country's calling code comes between them.
        if (!normalized.startsWith("+") && !s.isBlank()) {
            normalized.setLength(0)
            normalized.append('+')
            if (lastFormatted.isBlank()) {
                normalized.append(phoneView.phoneUtil.getCountryCodeForRegion(phoneView.country))
            }
            normalized.append(s)
        }
        // Each character is fed one step late, so the one at cursorIndex is the first remembered;
        // with "+358" and the cursor at 4, '+', '3' and '5' go through inputDigit and '8' through
        // inputDigitAndRememberPosition.
        var lastNonSeparator: Char = 0.toChar()
        var hasCursor = normalized.length < max
        lastFormatted = ""
        for (i in 0 until normalized.length) {
            val c = normalized[i]
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastNonSeparator.toInt() != 0) {
                    lastFormatted = formatDigit(lastNonSeparator, hasCursor)
                }
                lastNonSeparator = c
            }
            if (i == cursorIndex) {
                hasCursor = true
            }
        }
        if (lastNonSeparator.toInt() != 0) {
            lastFormatted = formatDigit(lastNonSeparator, hasCursor)
        }
        // The cursor's place in the formatted string.
        val newSelection = phoneView.formatter.rememberedPosition
        updating = true
        s.replace(0, s.length, lastFormatted, 0, lastFormatted.length)
        // The cursor is moved only if the Editable now holds exactly the formatted text.
        if (lastFormatted == s.toString()) {
            Selection.setSelection(s, newSelection)
        }
        val numberStr = StringBuilder()
        for (i in 0 until lastFormatted.length) {
            val digit = lastFormatted[i]
            if (Character.isDigit(digit)) {
                numberStr.append(digit)
            }
        }
        val number = numberStr.toString()
        // Leading digit prefixes of length 1 to 3 are turned into region codes lazily, so the loop
        // stops at the first region that has a flag.
        val l = (1..3).asSequence()
        val filtered = l.flatMap { DigitFilter(number, 0)(it) as List<*> }
        val country = filtered.map { phoneView.phoneUtil.getRegionCodeForCountryCode(it as Int) }
        val iterator = country.iterator()
        var firstOrNull: String? = null
        while (iterator.hasNext()) {
            val next = iterator.next() as String?
            if (phoneView.flagsByCountry.containsKey(next)) {
                firstOrNull = next
                break
            }
        }
        if (firstOrNull != null) {
            PhoneNumberView.applyCountry(phoneView, firstOrNull)
        }
        // Blank text passes only when allowEmpty is set; a null error clears the previous message.
        if (phoneView.lostFocus) {
            val number1 = lastFormatted
            val valid = if (phoneView.allowEmpty && number1.isBlank()) {
                true
            } else {
                PhoneNumberView.validatePhoneNumberOf(phoneView).isValid(number1, true)
            }
            val error = if (valid) {
                null
            } else {
                PhoneNumberView.resourcesOf(phoneView).getString(R.string.viesti_puhelinnumerovirhe)
            }
            phoneView.error = error
        }
        updating = false
        // Adds text-to-speech spans to the phone number in the field.
        PhoneNumberUtils.createTtsSpannable(s)
    }

    /**
     * Feeds one character to the formatter; when lastChar is true the formatter also records that
     * character's position for the cursor.
     */
    fun formatDigit(digit: Char, lastChar: Boolean): String {
        val formattingResult = phoneView.formatter
        return if (lastChar) {
            formattingResult.inputDigitAndRememberPosition(digit)
        } else {
            formattingResult.inputDigit(digit)
        }
    }
}
