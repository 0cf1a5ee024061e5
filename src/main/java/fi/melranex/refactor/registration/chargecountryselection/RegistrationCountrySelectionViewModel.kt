package fi.melranex.refactor.registration.chargecountryselection

import Vb.C_2
import app.coroutines.BaseViewModel
import fi.melranex.data.local.LocalStorage
import fi.melranex.data.store.disk.DiskStore
import fi.melranex.refactor.registration.RegistrationUiContract.ChargeCountryUiModel
import fi.melranex.refactor.registration.host.RegistrationHostViewModel
import fi.melranex.refactor.ui.attachable.AttachableNavigator
import fi.melranex.sharedlogic.refactored.data.repositories.ChargeCountryRepository
import fi.melranex.sharedlogic.refactored.domain.Result
import flowhelpers.asResultFlow
import flows.MappedFlow
import flows.SessionMappedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lambdas.CapturingLambda
import resources.ResourceProvider
import scopehelpers.stateOf
import scopes.ChildScope
import session.SessionManager
import usecase.DeleteGeoZoneLocation
import usecase.GetChargeCountries
import usecase.GetCurrentCountryIso
import usecase.GetLocationStatus
import usecase.SetLastSelectedGeoZone

/**
 * Charge country selection step of registration.
 */
class RegistrationCountrySelectionViewModel(
    val viewModelCallback: RegistrationHostViewModel,
    val sessionManager: SessionManager,
    val localStorage: LocalStorage,
    getChargeCountries: GetChargeCountries,
    val deleteGeoZoneLocation: DeleteGeoZoneLocation,
    val setLastSelectedGeoZone: SetLastSelectedGeoZone,
    getCurrentCountryIso: GetCurrentCountryIso,
    val getLocationStatus: GetLocationStatus,
    getDeviceOnline: ResourceProvider,
    val getIsServiceDescriptionReadFlow: AttachableNavigator,
) : BaseViewModel(0) {
    val chargeCountries =
        stateOf(asResultFlow((getChargeCountries.repository as ChargeCountryRepository).source.countries))

    private val selectableChargeCountries =
        SessionMappedFlow(MappedFlow(MappedFlow(chargeCountries, 6), 7), sessionManager, 1)

    val selectedCountry = MappedFlow(selectableChargeCountries, 5)

    val showSelected = MutableStateFlow(false)

    /**
     * Next is enabled only while a country is selected and the service description is closed. It
     * starts as true until both flows emit.
     */
    val nextEnabled = asState(
        true,
        stateScope(),
        combine(selectedCountry, showSelected) { selected, show -> selected != null && !show },
        sharingStarted(),
    )

    val nextButtonText = MutableStateFlow(getDeviceOnline.getString(2132018454, ResourceProvider.noArgs()))

    // Placeholder cells are shown until the countries have been loaded
    val countries = asState(
        (0 until 5).map { ChargeCountryPlaceholderCell(it) },
        stateScope(),
        selectableChargeCountries,
        sharingStarted(),
    )

    /**
     * Host context elements and the added handler override this view model's own ones, because the
     * right-hand side of + wins for matching keys.
     */
    init {
        val parentHandler = scopeOwner.scope().coroutineContext[C_2.n]
        val ownScope = scopeOwner.scope()
        val context = viewModelCallback.scopeOwner.scope().coroutineContext +
            CountrySelectionExceptionHandler(this, parentHandler)
        attachScope(ChildScope(ownScope.coroutineContext + context))
    }

    override fun onCreate() {
        observe(::handleCountries, chargeCountries)
        launch {
            viewModelCallback.nextClicks.collect { updateCountryOfResidence() }
        }
    }

    private fun handleCountries(result: Result<*>) {
    }

    fun openServiceDescription(show: Boolean) {
        launch {
            showSelected.emit(show)
        }
    }

    /**
     * Throws CountryNotSelected when nothing is selected. A Next click without a selection ends
     * the nextClicks collector started in onCreate with this exception.
     */
    suspend fun resolveSelected(): ChargeCountryUiModel =
        selectedCountry.first() ?: throw CountryNotSelected()

    /**
     * Resets readServiceDescription on every Next click, before the location status is requested
     * for the selected model.
     */
    private suspend fun updateCountryOfResidence() {
        val model = resolveSelected()
        (localStorage.diskStore as DiskStore).put("readServiceDescription", false)
        getLocationStatus(CapturingLambda(model, 11))
    }

    /**
     * Closes the service description first, then stores the chosen code, then deletes the geo zone
     * location, all in order inside one coroutine.
     */
    fun selectChargeCountry(model: ChargeCountryUiModel) {
        launch {
            showSelected.emit(false)
            setLastSelectedGeoZone(model.code)
            deleteGeoZoneLocation()
        }
    }

    private class CountryNotSelected : Exception()
}
