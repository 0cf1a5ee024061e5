/*
 * Builds the sorted, searchable country list from libphonenumber's supported regions that have a
 * flag resource. Typing into phoneText narrows countries by title. The selected country follows
 * the device state, falls back to a locale-based default, and is copied into the registration
 * data. close() navigates up inside a launched job.
 */
package fi.melranex.features.widget.phone

import app.domain.models.RegistrationData
import com.google.i18n.phonenumbers.PhoneNumberUtil
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import repository.wrappers.DeviceStateSource
import repository.wrappers.RegisterCallbackUseCase
import app.ui.helpers.BrandResources
import app.coroutines.BaseViewModel
import java.util.Locale

class CountryCodeSelectorViewModel(
    private val brandResources: BrandResources,
    private val navigation: NavigationViewModel,
    private val deviceStateSource: DeviceStateSource,
    private val registerCallbackUseCase: RegisterCallbackUseCase,
) : BaseViewModel(0) {
    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    private val supportedRegions: Set<String> = phoneUtil.supportedRegions
    /**
     * Uses the device locale's country when libphonenumber supports it, otherwise the first region
     * the set yields; e.g. a fi_FI locale gives "FI".
     */
    private val defaultCountry: String =
        (Locale.getDefault().country.takeIf { it in supportedRegions } ?: supportedRegions.first())

    // Every selected country is passed on to the registration data
    val selectedCountry = updateState2(
        deviceStateSource.deviceState.map { it.country ?: defaultCountry },
        defaultCountry,
        sharingStarted(),
        stateScope(),
    ) { country -> registerCallbackUseCase.registerCallback { data: RegistrationData? -> data?.copy(country = country) } }
    @JvmField val phoneText = MutableStateFlow("")
    private val locale: Locale = Locale.getDefault()

    // Regions without a flag resource are left out
    private val countryCells = supportedRegions
        .mapNotNull { country -> brandResources.getFlagResId(country).takeIf { it != 0 }?.let { country to it } }
        .associate { it }
        .map { (key, flagRes) ->
            val title = "${Locale(locale.language, key, locale.variant).displayCountry} (+${phoneUtil.getCountryCodeForRegion(key)})"
            CountryCodeCell(key, title, flagRes)
        }
        .sortedWith(compareBy { it.countryTitle })
    /**
     * Starts with every cell; an empty query also keeps every cell, because contains("") is always
     * true.
     */
    @JvmField val countries = stateOf(
        countryCells,
        stateScope(),
        phoneText.map { query -> countryCells.filter { it.countryTitle.contains(query, ignoreCase = true) } },
        sharingStarted(),
    )

    fun close() {
        launchJob {
            navigation.navigateUp()
        }
    }
}
