package app.timer.ui

import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import fi.melranex.refactor.ui.widget.view.PhoneNumberView
import app.lambdas.DispatchingLambda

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
        if (updating) {
            return
        }
        val last = Selection.getSelectionEnd(s)
        // The cursor is never placed inside the prefix. For example, with a prefix of length 4 and
        // the selection at 2, max is 4 and cursorIndex is 3.
        val max = Math.max(last, PhoneNumberView.prefixOf(phoneView).length)
        val cursorIndex = max - 1
        // The formatter state is cleared because the loop below feeds the whole text through it
        // again, starting from the first character.
        val library = phoneView.formatter
        library.a = ""
        library.d.setLength(0)
        library.e.setLength(0)
        library.b.setLength(0)
        library.n = 0
        library.c = ""
        library.q.setLength(0)
        library.s = ""
        library.t.setLength(0)
        library.f = true
        library.g = false
        library.p = 0
        library.o = 0
        library.h = false
        library.i = false
        library.u.clear()
        library.r = false
        if (library.m != library.l) {
            library.m = library.j.g(library.j.i(library.j.d(library.k))) ?: AsYouTypeFormatter.w
        }
        val normalized = StringBuilder(s)
        // Non-blank text without a leading plus gets one. On the first pass it is followed by
        // phoneUtil.d of the current country and then the typed text.
        if (!normalized.startsWith("+") && !s.isBlank()) {
            normalized.setLength(0)
            normalized.append(PhoneNumberUtils.PLUS_SIGN)
            if (lastFormatted.isBlank()) {
                normalized.append(phoneView.phoneUtil.d(phoneView.country))
                normalized.append(s)
            }
        }
        // Each non-separator reaches the formatter only when the next one is found, so the last
        // one is fed after the loop. The flag tells the formatter whether the cursor index has
        // been passed. It starts true when the cursor lies beyond the text.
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
        var newSelection: Int
        val currentFormatter = phoneView.formatter
        // Maps the position p onto the formatted string: k advances over every output character, i
        // only on a match.
        newSelection = if (!currentFormatter.f) {
            currentFormatter.o
        } else {
            var i = 0
            var k = 0
            while (i < currentFormatter.p && k < currentFormatter.a.length) {
                if (currentFormatter.e[i] == currentFormatter.a[k]) {
                    i++
                }
                k++
            }
            k
        }
        // replace() triggers this watcher again. The flag makes that nested call return at once
        // until it is cleared below.
        updating = true
        s.replace(0, s.length, lastFormatted, 0, lastFormatted.length)
        // Replacement may alter the text through input filters, so the selection is moved only
        // when the text is exactly the formatted string.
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
        // Tries digit prefixes of length 1, 2 and 3 in order. The first result found in
        // flagsByCountry is applied, so the shortest match wins.
        val l = (1..3).asSequence()
        val filtered = l.I0(DigitFilter(number, 0))
        val country = filtered.map(DispatchingLambda(phoneView, 15))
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
        // Errors are shown only once the field has lost focus. A blank number counts as valid when
        // allowEmpty is set.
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
        PhoneNumberUtils.createTtsSpannable(s)
    }

    fun formatDigit(digit: Char, lastChar: Boolean): String {
        val formattingResult = phoneView.formatter
        return if (lastChar) {
            formattingResult.h(digit, true).also { formattingResult.a = it }
        } else {
            formattingResult.h(digit, false).also { formattingResult.a = it }
        }
    }
}
