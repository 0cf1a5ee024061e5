package app.ui.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import app.nav2.SerializerDescriptorFactory
import com.bumptech.glide.e_2
import java.util.Locale

object CountryFlags {

    /**
     * Lazily built mapping of country names to the suffixes of their flag drawables.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val countryFlagMap: Lazy<Map<String, String>> = lazy(SerializerDescriptorFactory(6) as () -> Map<String, String>)

    val specialCountries = e_2.D(arrayOf(
        "hungary",
        "greece",
        "czech republic",
        "slovakia",
        "romania",
        "thailand"
    ))

    /**
     * Gets the flag drawable for a given country, or null when no flag is mapped.
     */
    fun getFlagDrawable(context: Context, countryName: String): Drawable? {
        // The lookup uses the name exactly as given, with no case normalization.
        val countryData = countryFlagMap.value[countryName]
        // An empty suffix is treated the same as an unmapped country.
        return if (countryData != null && countryData.isNotEmpty()) {
            val resourceName = "flag_$countryData"
            // The drawable name is "flag_" plus the suffix; getIdentifier returns 0 when no such
            // drawable exists.
            val resourceId = context.resources.getIdentifier(
                resourceName,
                "drawable",
                context.packageName
            )
            E.a_2.b(context, resourceId)
        } else {
            null     // Returns null to indicate the country was not found
        }
    }

    /**
     * Returns the localized display name of the country for the given country code.
     *
     * Special handling for Czech Republic ("cz") ensures proper spelling.
     */
    fun getCountryName(countryCode: String): String {
        // The lowercase form is only used to match "cz"; Locale receives the code as passed.
        val currentCode = countryCode.lowercase(Locale.getDefault())
        return when (currentCode) {
            "cz" -> "Czech republic"
            else -> Locale("", countryCode).displayCountry
        }
    }
}
