package fi.melranex.refactor.registration.host

import androidx.navigation.ActionOnlyNavDirections
import com.bumptech.glide.e_2
import dagger.hilt.android.lifecycle.HiltViewModel
import app.registration.ui.ErrorUi
import app.registration.ui.RegistrationCloseDialogAction
import fi.melranex.R
import fi.melranex.core.util.emitSignal
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.refactor.registration.RegistrationUiContract.RegistrationStep
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import loading.loadingDialog
import registration.RegistrationCallback
import repository.RegistrationRepository
import repository.RegistrationStepRepository
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class RegistrationContainerViewModel @Inject internal constructor(
    private val stepRepository: RegistrationStepRepository,
    private val registrationRepository: RegistrationRepository,
) : NavigationViewModel<RegistrationContainerViewModel>() {

    /**
     * A null step from the repository is mapped to INITIAL, so currentStep.value is never null and
     * close() can always read a name.
     */
    val currentStep = stepRepository.currentStep
        .mapState(scope) { it ?: RegistrationStep.INITIAL }

    /**
     * Derived from currentStep, so close-button visibility follows each step change.
     */
    val isCloseVisible = currentStep
        .mapState(scope) { it.isCloseVisible }

    private val stepUpdatedSignal = MutableSharedFlow<Unit>()

    init {
        scope.launch {
            stepRepository.registerCallback(RegistrationCallback())
            // The country of residence starts as the device's default locale region, set after the
            // step callback is registered.
            registrationRepository.setCountryOfResidence(Locale.getDefault().country)
        }
    }

    fun close() {
        scope.launch {
            // The close dialog action receives the current step's name.
            navigationViewModel.navigateWithoutArgs(
                RegistrationCloseDialogAction(currentStep.value.name)
            )
        }
    }

    /**
     * True opens the loading dialog by navigation; false closes it through its handler, not by
     * navigating back.
     */
    fun loading(loading: Boolean) {
        scope.launch {
            if (loading) {
                navigationViewModel.navigateWithoutArgs(loadingDialog())
            } else {
                loadingDialogHandler.dismiss()
            }
        }
    }

    fun openAddVoucher() {
        scope.launch {
            navigationViewModel.navigateWithoutArgs(ActionOnlyNavDirections(2131361986))
        }
    }

    fun openComplete() {
        scope.launch {
            navigationViewModel.navigateWithoutArgs(ActionOnlyNavDirections(2131363742))
        }
    }

    fun openCountryOfResidence() {
        scope.launch {
            navigationViewModel.navigateWithoutArgs(ActionOnlyNavDirections(2131363737))
        }
    }

    /**
     * The generic title resource applies only when error.title is null or blank; otherwise the
     * error's own title is shown.
     */
    fun showError(error: ErrorUi) {
        scope.launch {
            navigationViewModel.navigateWithoutArgs(
                commonDialog(
                    tag = "Error",
                    title = e_2.S(error.title),
                    // Fall back to the generic title when the error has none
                    titleRes = if (error.title.isNullOrBlank()) R.string.something_went_wrong else null,
                    message = error.error,
                    positiveButtonRes = 2132017594,
                    negativeButtonRes = 2132018082,
                    dialogHandler = { errorDialogHandler.dismiss() },
                )
            )
        }
    }

    fun stepUpdated() {
        scope.launch {
            stepUpdatedSignal.emitSignal()
        }
    }
}
