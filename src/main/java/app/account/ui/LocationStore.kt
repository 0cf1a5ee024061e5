package app.account.ui

import app.ui.helpers.BrandResources
import com.google.i18n.phonenumbers.PhoneNumberUtil
import fi.melranex.R
import org.koin.core.context.GlobalContext

/**
 * Held by the registration country filter and built once by Koin (SingleDefinitions 15); the
 * edit account form checks its phone number here.
 */
class LocationStore {
    /** True when [number] is empty and not [required], or is a valid number in international form. */
    suspend fun onValidated(number: String, required: Boolean): Boolean = isValid(number, required)

    /** [onValidated] as the phone number field calls it while typing. */
    fun isValid(number: String, required: Boolean): Boolean =
        if (number.isBlank()) !required else isValidPhoneNumber(number, null)

    /** True when [number] is a valid number, read in [country] unless it starts with +. */
    fun isValidPhoneNumber(number: String, country: String?): Boolean =
        PhoneNumberUtil.getInstance().run { runCatching { isValidNumber(parse(number, country)) }.getOrDefault(false) }

    /** False only when [number] has more digits than any number of [country]. */
    fun validatePhoneNumberLength(number: String, country: String): Boolean =
        PhoneNumberUtil.getInstance().run {
            runCatching { isPossibleNumberWithReason(parse(number, country)) != PhoneNumberUtil.ValidationResult.TOO_LONG }
                .getOrDefault(true)
        }

    /** The error that a number which is not valid shows. */
    val CustomerInviteInvalidTelephoneNumber: String
        get() = GlobalContext.get().get<BrandResources>().getString(R.string.viesti_puhelinnumerovirhe)
}
