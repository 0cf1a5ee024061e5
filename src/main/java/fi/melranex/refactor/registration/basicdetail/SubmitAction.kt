package fi.melranex.refactor.registration.basicdetail

import fi.melranex.R
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.domain.models.ChargeCountry
import app.domain.models.RegistrationData
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import results.ExceptionResult
import results.SuccessResult
import app.registration.ui.BasicDetailUiModel
import app.ui.helpers.BrandResources
import java.util.Locale

internal class SubmitAction(
    private val viewModel: RegistrationBasicDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Refreshes countries for the device locale and checks whether the mobile is already
     * registered; if not, it goes on to the password step. It then publishes a new UI state for
     * the selected phone country: Next is enabled when both names and the mobile are filled in.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
        val countryCode = Locale.getDefault().country
        viewModel.deviceRepository.repository.refreshChargeCountries(countryCode)

        val countriesRepository = viewModel.deviceRepository.repository as RegistrationRepositoryImpl
        @Suppress("UNCHECKED_CAST")
        val countries = (countriesRepository.state.chargeCountries.value as? SuccessResult<List<ChargeCountry>>)?.data.orEmpty()
        // Without a selected country that has a code there is nothing to submit
        val selectedCode = countries.firstOrNull { it.isSelected }?.countryCode ?: return

        // The existence check pairs the mobile with the selected country's code, not with
        // data.country.
        val data = viewModel.deviceState.first() as RegistrationData
        val result = (viewModel.chargeRepository.repository as RegistrationRepositoryImpl).remoteSource
            .checkUserExists(selectedCode, data.mobile)
        if (result !is ExceptionResult) {
            // A true success value means the user already exists, so the dialog is shown and the
            // UI state is left unchanged.
            if ((result as SuccessResult<*>).data as Boolean) {
                viewModel.navigationViewModel.navigate(DialogIconResource(2131363738))
                return
            }
        }
        viewModel.navigationViewModel.navigateWithoutArgs(DialogIconResource(R.id.action_basic_detail_to_create_password))

        val country = data.country ?: return
        val resources = viewModel.countryFilter.resources
        val countryName = BrandResources.getCountryName(country)
        val flagResId = resources.getFlagResId(country)
        // The form is complete only when both names are non-blank and the mobile passes
        // the phone number check.
        val isComplete = !(data.firstName.isBlank() || data.lastName.isBlank() || !viewModel.countryFilter.countryRepository.onValidated(data.mobile.orEmpty(), true))
        val hint = resources.getString(2132018467)
        viewModel.details.value = BasicDetailUiModel(countryName, flagResId, hint, isComplete)
    }
}
