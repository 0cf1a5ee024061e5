/*
 * Holds the country list for the residence sheet. uiState starts from the unfiltered list and then
 * follows selectedCountry through the filter. Selecting a country registers it as a callback and
 * then closes the sheet, and both actions run as jobs on the base view model.
 */
package fi.melranex.refactor.registration.countryresidence

import countryselection.SelectCountryCallback
import fi.melranex.refactor.registration.RegistrationUiContract.CountryResidenceUiModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import app.registration.ui.CountryResidenceFilter
import repository.wrappers.RegisterCallbackUseCase
import app.coroutines.BaseViewModel

class RegistrationCountryResidenceViewModel(
    private val countryFilter: CountryResidenceFilter,
    private val callbackUseCase: RegisterCallbackUseCase,
    private val attachable: NavigationViewModel,
) : BaseViewModel(0) {

    @JvmField val selectedCountry = MutableStateFlow<String?>(null)

    val uiState: StateFlow<List<CountryResidenceUiModel>>

    init {
        // Each new selectedCountry value re-runs the filter, and a null query counts as
        // empty, so it yields the full list.
        val flowSideEffects = selectedCountry.map { query ->
            countryFilter.filterCountries(query.orEmpty())
        }
        // The full list is computed up front, so the state already has a value before the mapped
        // flow first emits.
        val list = countryFilter.filterCountries("")
        val started = sharingPolicy()
        // The started policy comes from the base class, so it decides when the filter flow runs.
        uiState = stateOf(list, stateScope(), flowSideEffects, started)
    }

    fun close() {
        launchJob { attachable.closeCurrentNow() }
    }

    /**
     * Reports the selected country and closes the sheet afterwards.
     */
    fun select(model: CountryResidenceUiModel) {
        // Registering and closing run in one job, so the sheet closes only after registerCallback
        // returns; if that call throws, close is never reached.
        launchJob {
            callbackUseCase.registerCallback(SelectCountryCallback(model))
            close()
        }
    }

}
