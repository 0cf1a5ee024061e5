/*
 * Turns each value of the country flag map, used as a country code, into a row with a display
 * name, that code and a flag resource, then keeps the rows whose name contains the search text,
 * ignoring case. One brand resources object is reached as countryFormatter, flags and resources.
 */
package app.registration.ui

import app.account.ui.LocationStore
import app.ui.helpers.BrandResources
import app.ui.helpers.CountryFlags
import app.ui.helpers.PriceFormatter
import app.util2.PasswordStrengthChecker
import app.util2.SpanHighlighter
import fi.melranex.refactor.registration.RegistrationUiContract.CountryResidenceUiModel
import java.util.ArrayList

class CountryResidenceFilter (
    @JvmField val countryFormatter: BrandResources,
    val countryLookup: PasswordStrengthChecker,
    private val countryData: SpanHighlighter,
    val countryRepository: LocationStore,
    val nationalityMapper: PriceFormatter
) {
    /** The brand's feature flags (bool resources), e.g. whether registration asks for a charge country. */
    val flags: BrandResources get() = countryFormatter

    val resources: BrandResources get() = countryFormatter

    fun filterCountries(searchText: String): ArrayList<CountryResidenceUiModel> {
        return CountryFlags.countryFlagMap.value
            .map {
                CountryResidenceUiModel(
                    displayName = BrandResources.getCountryName(it.value),
                    countryCode = it.value,
                    flagId = countryFormatter.getFlagResId(it.value)
                )
            }.filterTo(ArrayList()) {
                // An empty search keeps every country, because every string contains the empty
                // string.
                it.displayName.lowercase().contains(searchText.lowercase())
            }
    }
}
