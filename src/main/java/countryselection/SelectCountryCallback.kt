package countryselection

import app.domain.models.RegistrationData
import fi.melranex.refactor.registration.RegistrationUiContract.CountryResidenceUiModel

/** Puts the chosen country of residence into the registration data. */
class SelectCountryCallback(private val model: CountryResidenceUiModel) : (RegistrationData?) -> RegistrationData? {
    override fun invoke(data: RegistrationData?): RegistrationData? = data?.copy(countryOfResidence = model.countryCode)
}
