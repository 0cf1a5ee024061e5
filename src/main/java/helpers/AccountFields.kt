package helpers

import java.util.Locale
import ralnonor.UserDataResponse

/** The user's mobile number in international form ("+" and its digits); null when there is none. */
fun UserDataResponse.fullPhoneNumber(): String? =
    mobile?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() }?.let { "+$it" }

/** The English name of the country with ISO code [code]; null when the code names no country. */
fun countryNameForCode(code: String): String? =
    Locale("", code).getDisplayCountry(Locale.ENGLISH).takeIf { it.isNotEmpty() && !it.equals(code, ignoreCase = true) }
