package app.account.ui

import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Held by the registration country filter and built once by Koin (SingleDefinitions 15); the
 * edit account form checks its phone number here.
 */
class LocationStore {
    /** True when [number] is empty and not [required], or is a valid number in international form. */
    suspend fun onValidated(number: String, required: Boolean): Boolean =
        if (number.isBlank()) !required
        else PhoneNumberUtil.getInstance().run { runCatching { isValidNumber(parse(number, null)) }.getOrDefault(false) }
}
