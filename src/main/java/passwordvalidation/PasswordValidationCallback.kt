package passwordvalidation

import app.domain.models.RegistrationData

/** Puts the typed password into the registration data. */
class PasswordValidationCallback(private val password: String) : (RegistrationData?) -> RegistrationData? {
    override fun invoke(data: RegistrationData?): RegistrationData? = data?.copy(password = password)
}
