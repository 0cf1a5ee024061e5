/*
 * Holds one selectable country: a flag drawable resource id, a key, and its plain and localized
 * names. Equality comes from all four fields, and the hand-written hash and text mix those same
 * fields.
 */
package app.account.ui

data class Country(
    val flagResId: Int,
    val key: String,
    val countryName: String,
    val localizedName: String
) {
    // Combines the fields in the same order as toString.
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = result * 31 + countryName.hashCode()
        result = result * 31 + localizedName.hashCode()
        return result * 31 + flagResId.hashCode()
    }

    override fun toString(): String {
        return "Country(key=${key}, countryName=${countryName}, localizedName=${localizedName}, flag=${flagResId})"
    }
}
