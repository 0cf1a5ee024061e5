package countryselection

import app.domain.models.RegistrationData
import fi.melranex.refactor.registration.RegistrationUiContract.ChargeCountryUiModel

/** Puts the chosen charge country's seller and brand into the registration data. */
class ChargeCountryCallback(private val model: ChargeCountryUiModel) : (RegistrationData?) -> RegistrationData? {
    override fun invoke(data: RegistrationData?): RegistrationData? = data?.copy(sellerId = model.sellerId, brand = model.brand)
}
