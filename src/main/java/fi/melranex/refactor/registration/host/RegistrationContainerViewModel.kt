/*
 * Holds the registration flow's current step in a state flow and derives the visible step list, a
 * progress index and the close button's visibility from it. Every step change, and every repeated
 * request for the same step, emits on loadingState. Closing, loading, errors and the other screens
 * are each reached by launching a coroutine that passes a navigation target to
 * navigationViewModel. Any event on the event bus opens the close dialog for the current step.
 */
package fi.melranex.refactor.registration.host

import androidx.navigation.ActionOnlyNavDirections
import app.coroutines.BaseViewModel
import app.registration.ui.CountryResidenceFilter
import app.registration.ui.ErrorUi
import app.registration.ui.RegistrationCloseDialogAction
import com.bumptech.glide.e_2
import common.ScreenState
import dialog.DialogFactory.loadingDialog
import disposables.EventBus
import disposables.SubscriptionDisposable
import extensions.launch
import fi.melranex.core.navigation.NavHolderDelegate
import fi.melranex.core.util.createSignal
import fi.melranex.core.util.transformLatest
import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.refactor.registration.RegistrationUiContract.RegistrationStep
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.wrappers.RegisterCallbackUseCase
import repository.wrappers.VehicleRepository

class RegistrationContainerViewModel(
    countryFormatter: CountryResidenceFilter,
    private val stepRepository: RegisterCallbackUseCase,
    private val registrationRepository: VehicleRepository,
    val navigationViewModel: NavigationViewModel,
    val solidLoadingClicks: SolidLoadingClicks,
    val supportViewModel: SupportViewModel,
) : BaseViewModel(0) {
    /** Events from outside the step screens (see init). */
    private val eventBus = EventBus<Any>(scopeDefault)

    /**
     * The flow starts at SelectChargeCountry even when allSteps leaves that step out, so
     * stepProgress reads -1 until another step is set.
     */
    val currentStep = MutableStateFlow(RegistrationStep.SelectChargeCountry)

    // the country step is left out when the flag resource is off
    val allSteps = listOfNotNull(
        if (countryFormatter.flags.isEnabled(2131034139)) RegistrationStep.SelectChargeCountry else null,
        RegistrationStep.ServiceDescription,
        RegistrationStep.BasicDetail,
        RegistrationStep.Password,
        RegistrationStep.Overview,
        RegistrationStep.Completed
    )
    /**
     * Only steps whose visible flag is set count toward progress; visibleStepCount is fixed at
     * construction because allSteps is built once.
     */
    val visibleSteps = allSteps.filter { it.visible }
    val visibleStepCount = visibleSteps.size

    /**
     * Maps a step to its position among the visible steps; for example, the third visible step
     * gives 2, and a step not in the list gives -1.
     */
    val stepProgress = currentStep.map { step -> visibleSteps.indexOf(step) }

    init {
        MutableStateFlow(ScreenState.Idle)
    }

    /**
     * True for every step except the country step.
     */
    val isCloseVisible = transformLatest({ step -> step != RegistrationStep.SelectChargeCountry }, currentStep)

    val loadingState = createSignal<Unit>()

    /** The Next clicks of the step screens; the current step collects them. */
    val nextClicks = createSignal<Unit>()

    val navigator = NavHolderDelegate(eventBus)
    val navigationState = navigator.navDirections

    init {
        val events = eventBus.events()
        // Every event on the bus leads to close(), whatever its type, and the subscription is kept
        // as a closeable of the view model.
        addCloseable(SubscriptionDisposable(events.observable().subscribe { close() }))
        launch {
            // A state flow hands its current value to a new collector, so stepUpdated also runs
            // once for the starting step.
            currentStep.collect { stepUpdated() }
        }
    }

    fun close() {
        launch {
            // The close dialog receives the name of the step the user is on.
            navigationViewModel.navigateWithoutArgs(
                RegistrationCloseDialogAction(currentStep.value.name)
            )
        }
    }

    /**
     * True opens the loading dialog through navigation; false suspends in closeAndJoin on
     * solidLoadingClicks instead.
     */
    fun loading(loading: Boolean) {
        launch {
            if (loading) {
                navigationViewModel.navigateWithoutArgs(loadingDialog(this@RegistrationContainerViewModel))
            } else {
                solidLoadingClicks.closeAndJoin()
            }
        }
    }

    fun openAddVoucher() {
        launch {
            navigationViewModel.navigateWithoutArgs(ActionOnlyNavDirections(2131361986))
        }
    }

    fun openComplete() {
        launch {
            navigationViewModel.navigateWithoutArgs(ActionOnlyNavDirections(2131363742))
        }
    }

    fun openCountryOfResidence() {
        launch {
            navigationViewModel.navigateWithoutArgs(ActionOnlyNavDirections(2131363737))
        }
    }

    fun showError(error: ErrorUi) {
        // The message is the error's text as given, and the negative button calls
        // supportViewModel.getHelp.
        launch {
            navigationViewModel.navigateWithoutArgs(
                commonDialog(
                    tag = "Error",
                    title = e_2.S(error.title),
                    // Fall back to the generic title when the error has none
                    titleRes = if (error.title.isNullOrBlank()) R.string.something_went_wrong else null,
                    message = error.error,
                    positiveButtonRes = 2132017594,
                    negativeButtonRes = 2132018082,
                    negative = supportViewModel::getHelp,
                )
            )
        }
    }

    /**
     * Each call launches its own coroutine for the emit, so the caller never suspends.
     */
    fun stepUpdated() {
        launch {
            loadingState.emit(Unit)
        }
    }

    /**
     * A new step is stored and reaches stepUpdated through the collector in init, while an equal
     * step is reported directly, so either way loadingState emits once.
     */
    fun updateStep(step: RegistrationStep) {
        // the state flow does not emit an equal value again, so report the repeated step here
        currentStep.update { current ->
            if (current == step) {
                stepUpdated()
            }
            step
        }
    }
}
