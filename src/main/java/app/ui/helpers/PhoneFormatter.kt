/*
 * Formats a phone number by running PhoneNumberFormattingTextWatcher once over it; null or empty
 * input yields an empty string.
 */
package app.ui.helpers

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.SpannableStringBuilder

object PhoneFormatter {
    fun format(phoneNumber: String?): String =
        phoneNumber?.takeIf { it.isNotEmpty() }?.let { SpannableStringBuilder(it) }?.apply {
            val watcher = PhoneNumberFormattingTextWatcher()
            watcher.afterTextChanged(this)
        }?.toString() ?: ""
}
