package app.ui.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import app.compat.ColorResolver
import app.compat.DrawableCompat
import app.constant.Brands
import java.util.Currency
import java.util.Locale

class BrandResources(val context: Context) {

    /**
     * Only these brands have a language code; lookups for any other brand return null.
     */
    val brandLanguages: Map<Brands, String> = kotlin.collections.e_2.u(
        arrayOf(
            Pair(Brands.EonGermany, "de"),
            Pair(Brands.EonSweden, "sv"),
            Pair(Brands.EonUK, "en"),
            Pair(Brands.EonNorway, "no"),
            Pair(Brands.EonRomania, "ro"),
            Pair(Brands.EonCzech, "cs"),
        ),
    )

    // Whether the current brand is EonSweden or ICA
    val isListedBrand: Boolean = com.bumptech.glide.e_2.D(arrayOf("EonSweden", "ICA")).contains(getBrandName())

    fun getBoolean(id: Int): Boolean {
        return context.resources.getBoolean(id)
    }

    /** The names some view models give [getBoolean]. */
    fun getBoolean2(id: Int): Boolean = getBoolean(id)

    fun getBooleanResource(id: Int): Boolean = getBoolean(id)

    fun isEnabled(id: Int): Boolean = getBoolean(id)

    fun getColor(id: Int): Int {
        return ColorResolver.getColor(context, id)
    }

    fun getFlagResId(countryCode: String): Int {
        // Locale.ROOT keeps lowercasing independent of the device language, so "SE" always becomes
        // "flag_se".
        val lowerCode = countryCode.lowercase(Locale.ROOT)
        val name = "flag_" + lowerCode
        // getIdentifier returns 0 when no drawable has that name.
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    fun getDrawable(id: Int): Drawable? {
        return DrawableCompat.getDrawable(context, id)
    }

    // Formats a fixed HTML string resource with the given arguments
    fun getFormattedHtml(vararg args: Any?): Spanned {
        return Html.fromHtml(context.getString(2132018150, *args), Html.FROM_HTML_MODE_COMPACT)
    }

    /** The given HTML text, styled. */
    fun getHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)

    fun getString(id: Int, vararg args: Any?): String {
        // Without arguments the text comes as written, so that a caller can format its placeholders itself.
        return if (args.isEmpty()) context.getString(id) else context.getString(id, *args)
    }

    /** [getString] under the name the fleet reimbursement form calls. */
    fun formatString(id: Int, vararg args: Any?): String = getString(id, *args)

    fun getResString(id: Int): String {
        return context.resources.getString(id)
    }

    /** The string resource [id], under the name most callers use. */
    fun getResourceString(id: Int): String = getResString(id)

    fun getResString(id: Int, vararg args: Any?): String {
        return context.resources.getString(id, *args)
    }

    /** The payment provider's card page for a guest, on the backend host that ApiVersion's setting names. */
    val addOtpCardUrl: String get() = cardPageUrl("otp/add")

    private fun cardPageUrl(path: String) = "${app.http.UrlProtocols.primary.name}://${fi.melranex.sharedlogic.ApiVersion.Version4.host}/payment/$path"

    companion object {
        @JvmStatic
        fun getBrandName(): String {
            // Brands.valueOf throws IllegalArgumentException when the stored name is not a Brands
            // constant; otherwise the same name comes back.
            return Brands.valueOf(kotlin.text.d_2.K0("brand", "Swisscharge")).name
        }

        @JvmStatic
        fun getCurrencyCode2(countryCode: String): String {
            val locale = Locale.getDefault()
            // A blank code falls back to the default locale's country. Currency.getInstance throws
            // for a country with no supported currency. For example, "SE" gives "SEK".
            val currencyCode = Currency.getInstance(Locale(locale.language, countryCode.ifBlank { null as String? } ?: locale.country)).currencyCode
            return currencyCode
        }

        @JvmStatic
        fun getCountryName(countryCode: String): String {
            // The name is in the default locale's language; "SE" under an English locale gives
            // "Sweden".
            return Locale(Locale.getDefault().language, countryCode).displayCountry
        }
    }
}
