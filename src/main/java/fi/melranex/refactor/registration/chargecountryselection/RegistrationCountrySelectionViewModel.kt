package fi.melranex.refactor.registration.chargecountryselection

import app.coroutines.BaseViewModel
import app.domain.models.ChargeCountry
import app.flow3.CloseableContext
import app.registration.ui.CountryResidenceFilter
import app.ui.helpers.BrandResources as ResourceProvider
import countryselection.ChargeCountryCallback
import fi.melranex.data.local.UserPreferencesFlows as LocalStorage
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.refactor.registration.RegistrationUiContract.ChargeCountryUiModel
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel as AttachableNavigator
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import repository.wrappers.ChargeRepositoryRef as GetChargeCountries
import repository.wrappers.DeviceStateSource as GetCurrentCountryIso
import repository.wrappers.RegisterCallbackUseCase as GetLocationStatus
import repository.wrappers.SaveTokenUseCase as SetLastSelectedGeoZone
import repository.wrappers.VehicleRepository as DeleteGeoZoneLocation
import results.ApiResult
import results.EmptyResult
import results.SuccessResult
import java.util.Locale

/**
 * Charge country selection step of registration.
 */
class RegistrationCountrySelectionViewModel(
    val host: RegistrationContainerViewModel,
    val countryRepository: CountryResidenceFilter,
    val localStorage: LocalStorage,
    getChargeCountries: GetChargeCountries,
    val setLastSelectedGeoZone: SetLastSelectedGeoZone,
    val deleteGeoZoneLocation: DeleteGeoZoneLocation,
    getCurrentCountryIso: GetCurrentCountryIso,
    val getLocationStatus: GetLocationStatus,
    getDeviceOnline: ResourceProvider,
    val getIsServiceDescriptionReadFlow: AttachableNavigator,
) : BaseViewModel(0) {
    val chargeCountries = (getChargeCountries.repository as RegistrationRepositoryImpl).state.chargeCountries

    private val selectableChargeCountries = chargeCountries.map { result ->
        ((result as? SuccessResult<List<ChargeCountry>>)?.data ?: emptyList()).map {
            ChargeCountryUiModel(
                ResourceProvider.getCountryName(it.countryCode), it.countryCode,
                countryRepository.resources.getFlagResId(it.countryCode), it.isSelected, it.sellerId, it.brand,
            )
        }
    }

    val selectedCountry = selectableChargeCountries.map { countries -> countries.firstOrNull { it.isSelected } }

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

    val nextButtonText = MutableStateFlow(getDeviceOnline.getString(2132018454))

    // Placeholder cells are shown until the countries have been loaded
    val countries = asState(
        (0 until 5).map { ChargeCountryPlaceholderCell(it) },
        stateScope(),
        selectableChargeCountries,
        sharingStarted(),
    )

    /**
     * Host context elements and the added handler override this view model's own ones, because the
     * right-hand side of + wins for matching keys. The job is a child of the host's, so clearing this
     * step cancels only its own coroutines.
     */
    init {
        val parentHandler = scope().coroutineContext[CoroutineExceptionHandler]
        val ownScope = scope()
        val context = host.scope().coroutineContext +
            CountrySelectionExceptionHandler(this, parentHandler)
        scopeDefault = CloseableContext(ownScope.coroutineContext + context + Job(context[Job]))
    }

    override fun onCreate() {
        observe(::handleCountries, chargeCountries)
        launchJob {
            host.nextClicks.collect {
                try {
                    updateCountryOfResidence()
                } catch (e: CountryNotSelected) {
                    // Next without a selection shows the step's error; later clicks are still handled.
                    coroutineContext[CoroutineExceptionHandler]?.handleException(coroutineContext, e)
                }
            }
        }
    }

    /** The countries are fetched for the device's country when none have been fetched yet. */
    private suspend fun handleCountries(result: ApiResult<*>) {
        if (result is EmptyResult) setLastSelectedGeoZone.saveToken(Locale.getDefault().country)
    }

    fun openServiceDescription(show: Boolean) {
        launchJob {
            showSelected.emit(show)
        }
    }

    /**
     * Throws CountryNotSelected when nothing is selected. For a Next click without a selection, the
     * nextClicks collector started in onCreate hands it to the step's handler and keeps collecting.
     */
    suspend fun resolveSelected(): ChargeCountryUiModel =
        selectedCountry.first() ?: throw CountryNotSelected()

    /**
     * Resets readServiceDescription on every Next click, before the location status is requested
     * for the selected model.
     */
    private suspend fun updateCountryOfResidence() {
        val model = resolveSelected()
        (localStorage.store as SharedPreferencesStore).putValue("readServiceDescription", false)
        getLocationStatus.registerCallback(ChargeCountryCallback(model))
    }

    /**
     * Closes the service description first, then stores the chosen code, then deletes the geo zone
     * location, all in order inside one coroutine.
     */
    fun selectChargeCountry(model: ChargeCountryUiModel) {
        launchJob {
            showSelected.emit(false)
            setLastSelectedGeoZone.saveToken(model.countryCode)
            deleteGeoZoneLocation.clearRegistrationData()
        }
    }

    class CountryNotSelected : Exception()
}
