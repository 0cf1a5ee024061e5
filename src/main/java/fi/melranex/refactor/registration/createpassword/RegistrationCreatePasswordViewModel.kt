/*
 * Drives the create-password step. passwordInput follows the stored password and forwards each
 * edit as a PasswordValidationCallback. uiState maps the stored password to a strength and an
 * enabled flag. submitPassword checks the current input against the remote source using the stored
 * seller id. On a true result it navigates to password confirmation; otherwise it shows an error
 * through the host.
 */
package fi.melranex.refactor.registration.createpassword

import fi.melranex.R
import fi.melranex.refactor.registration.RegistrationUiContract
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import extensions.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import passwordvalidation.PasswordValidationCallback
import app.registration.ui.CountryResidenceFilter
import app.registration.ui.CreatePasswordUiModel
import app.registration.ui.ErrorUi
import app.ui3.UiPasswordStrength
import results.ExceptionResult
import results.SuccessResult
import repository.wrappers.DeviceStateSource
import repository.wrappers.RegisterCallbackUseCase
import repository.wrappers.UserRepositoryRef
import app.coroutines.BaseViewModel

class RegistrationCreatePasswordViewModel(
    val host: RegistrationContainerViewModel,
    private val registrationData: CountryResidenceFilter,
    private val passwordRepository: DeviceStateSource,
    private val passwordValidator: RegisterCallbackUseCase,
    private val passwordPolicy: UserRepositoryRef,
    private val attachable: NavigationViewModel,
) : BaseViewModel(0) {

    // Starts empty; each typed password is put into the registration data.
    val passwordInput: MutableStateFlow<String> = updateState2(
        passwordRepository.deviceState.map { it.password }, "", getStarted(), getScope(),
    ) { value -> passwordValidator.registerCallback(PasswordValidationCallback(value)) }

    // The stored password's strength; Next needs at least a fair one.
    val uiState: StateFlow<CreatePasswordUiModel> = sharedState(
        CreatePasswordUiModel(UiPasswordStrength.INITIAL, null, 0, "", false, 2132083582), getScope(),
        passwordRepository.deviceState.map { data ->
            val strength = if (data.password.isEmpty()) UiPasswordStrength.INITIAL
                else registrationData.countryLookup.checkStrength(data.password)
            // An empty password never reaches checkStrength. It stays INITIAL, and Next is enabled
            // only if INITIAL compares at or above fair.
            CreatePasswordUiModel(strength, null, 0, "", strength >= UiPasswordStrength.fair, 2132083582)
        }, getStarted(),
    )

    fun submitPassword() {
        launch {
            // The input value is read once when the job starts, so later edits do not change this
            // submission.
            passwordInput.value.apply {
                // first() takes only the latest device state for the seller id, so the job does
                // not keep collecting.
                val data = passwordRepository.deviceState.first()
                // The remote source is reached through the concrete RegistrationRepositoryImpl, so
                // this call depends on that type being injected as the repository.
                val result = (passwordPolicy.repository as RegistrationRepositoryImpl).remoteSource
                    .validatePassword(data.sellerId, this)
                // Only a SuccessResult whose data is exactly true counts as valid. False or null
                // data, an ExceptionResult and any other result type all take the error branch.
                if ((result as? SuccessResult<*>)?.data == true) {
                    attachable.navigateWithoutArgs(DialogIconResource(R.id.action_create_password_to_confirm_password))
                } else {
                    host.showError(
                        when (((result as? ExceptionResult)?.exception as? HandledHttpException)?.statusCode) {
                            422 -> ErrorUi(
                                title = registrationData.resources.getString(2132018478),
                                error = registrationData.resources.getString(2132018479)
                            )
                            else -> ErrorUi(
                                title = registrationData.resources.getString(2132017526),
                                error = ""
                            )
                        }
                    )
                }
            }
        }
    }
}
