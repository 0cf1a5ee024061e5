package fi.melranex.refactor.registration.createpassword

import fi.melranex.R
import fi.melranex.refactor.registration.RegistrationUiContract
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import passwordvalidation.PasswordValidationCallback
import app.registration.ui.ErrorUi
import result.ExceptionResult
import result.SuccessResult
import repository.wrappers.RegisterCallbackUseCase
import repository.wrappers.UserRepositoryRef
import app.coroutines.BaseViewModel

class RegistrationCreatePasswordViewModel(
    val host: CommonDialogHandler,
    private val registrationData: RegistrationResources,
    private val passwordRepository: RegistrationDataRepository,
    private val passwordValidator: RegisterCallbackUseCase,
    private val passwordPolicy: UserRepositoryRef,
    private val attachable: NavigationViewModel,
    private val passwordInput: MutableStateFlow<String>,
    val uiState: StateFlow<RegistrationUiContract.CreatePasswordUiModel>

) : BaseViewModel() {

    init {
        // A StateFlow emits its current value on collection and skips equal consecutive values, so
        // the initial password is validated once, and repeats are not.
        passwordInput.onEach { value ->
            passwordValidator.registerCallback(PasswordValidationCallback(value))
        }.launchIn(this)
    }

    fun submitPassword() {
        launch {
            // The password is read once here, so typing after submit does not change this request.
            passwordInput.value.apply {
                // first() waits for registration data and uses one snapshot of it, whose id
                // identifies the registration.
                val data = passwordRepository.observeRegistration().first()
                val result = (passwordPolicy.repository as RegistrationRepositoryImpl).service
                    .createPassword(data.id, this)
                // Only a SuccessResult whose value is exactly true counts as success; any other
                // result shows an error.
                if ((result as? SuccessResult<*>)?.value == true) {
                    attachable.navigate(DialogIconResource(R.id.action_create_password_to_confirm_password))
                } else {
                    host.showError(
                        when (((result as? ExceptionResult<*, *>)?.error as? HandledHttpException)?.statusCode) {
                            422 -> ErrorUi(
                                title = registrationData.resources.getString(2132018478),
                                description = registrationData.resources.getString(2132018479)
                            )
                            else -> ErrorUi(
                                title = registrationData.resources.getString(2132017526),
                                description = null
                            )
                        }
                    )
                }
            }
        }
    }
}
