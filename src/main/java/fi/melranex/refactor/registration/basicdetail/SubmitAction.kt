package fi.melranex.refactor.registration.basicdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.domain.models.RegistrationData
import app.registration.ui.BasicDetailUiModel
import app.ui.helpers.BrandResources

internal class SubmitAction(
    private val viewModel: RegistrationBasicDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Publishes a new UI state for the selected phone country: Next is enabled when both names and
     * the mobile are filled in.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
        val data = viewModel.deviceState.first() as RegistrationData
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
