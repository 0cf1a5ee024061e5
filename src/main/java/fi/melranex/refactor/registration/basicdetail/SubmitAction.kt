package fi.melranex.refactor.registration.basicdetail

import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import flows.toFlow
import form.FlowMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import model.Country
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import result.ExceptionResult
import result.SuccessResult
import app.registration.ui.BasicDetailUiModel
import validation.isValidPhoneNumber
import java.util.Locale

internal class SubmitAction(
    private val viewModel: RegistrationBasicDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Refreshes countries for the device locale and checks whether the mobile is already
     * registered. It then publishes a new UI state.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loading.set(true)
        val countryCode = Locale.getDefault().country
        viewModel.refreshCountries(countryCode)

        val countriesRepository = viewModel.deviceRepositoryRef.repository as RegistrationRepositoryImpl
        @Suppress("UNCHECKED_CAST")
        val countries = FlowMapper(FlowMapper(countriesRepository.localSource.countries.toFlow(), 3), 4)
            .first() as Iterable<Country>
        // Without a selected country that has a code there is nothing to submit
        val selectedCode = countries.firstOrNull { it.selected }?.code ?: return

        // The existence check pairs the mobile with the selected country's code, not with
        // data.country.
        val data = viewModel.registrationData.first()
        val result = (viewModel.cardsRepository.repository as RegistrationRepositoryImpl).remoteSource
            .checkUserExists(selectedCode, data.mobile)
        if (result !is ExceptionResult) {
            (result as? ExceptionResult)?.let { throw it.exception }
            // A true success value means the user already exists, so the dialog is shown and the
            // UI state is left unchanged.
            if ((result as SuccessResult<*>).value as Boolean) {
                viewModel.navigation.navigateWithoutArgs(DialogIconResource(2131363738))
                return
            }
        }

        val resources = viewModel.detailsMapper.resources
        val country = data.country
        val countryName = resources.getCountryName(country)
        val flagResId = resources.getFlagResId(country)
        // The form is complete only when both names are non-blank and the mobile passes
        // isValidPhoneNumber.
        val isComplete = !(data.firstName.isBlank() || data.lastName.isBlank() || !isValidPhoneNumber(data.mobile))
        val hint = resources.getString(2132018467)
        viewModel.uiState.value = BasicDetailUiModel(countryName, flagResId, hint, isComplete, extras = data.extras)
    }
}
