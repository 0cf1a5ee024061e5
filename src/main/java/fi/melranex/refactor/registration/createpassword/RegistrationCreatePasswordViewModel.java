/*
 * Holds the password creation step. Two flows derive from passwordRepository's device state:
 * passwordInput, a mutable state starting at the empty string, and uiState, a shared state
 * starting from a placeholder CreatePasswordUiModel. Both use this view model's scope and start
 * policy. submitPassword launches a coroutine that receives this view model.
 */
package fi.melranex.refactor.registration.createpassword;

import repository.wrappers.UserRepositoryRef;

import app.registration.ui.CountryResidenceFilter;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import coroutines.CoroutineBuildersKt;

import app.coroutines.BaseViewModel;

import fi.melranex.refactor.registration.host.RegistrationContainerViewModel;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import app.viewstate.FlowRunner;

import app.flow.FlowAdapter;

import app.registration.ui.CreatePasswordUiModel;

import store.StoreEmpty;

import repository.wrappers.DeviceStateSource;
import repository.wrappers.RegisterCallbackUseCase;

public final class RegistrationCreatePasswordViewModel extends BaseViewModel {

    public final RegistrationContainerViewModel host;
    public final CountryResidenceFilter registrationData;
    public final DeviceStateSource passwordRepository;
    public final RegisterCallbackUseCase passwordValidator;
    public final UserRepositoryRef passwordPolicy;
    public final NavigationViewModel attachable;
    public final MutableStateFlow passwordInput;
    public final StateFlow uiState;

    public RegistrationCreatePasswordViewModel(RegistrationContainerViewModel host, CountryResidenceFilter registrationData, DeviceStateSource passwordRepository, RegisterCallbackUseCase passwordValidator, UserRepositoryRef passwordPolicy, NavigationViewModel attachable) {
        super(0);
        this.host = host;
        this.registrationData = registrationData;
        this.passwordRepository = passwordRepository;
        this.passwordValidator = passwordValidator;
        this.passwordPolicy = passwordPolicy;
        this.attachable = attachable;
        // The device state is wrapped in a FlowRunner, and the $password$2 lambda holding this
        // view model is handed over together with the initial empty text.
        passwordInput = updateState2(new FlowRunner(passwordRepository.getDeviceState(), 8), "", this.getStarted(), this.getScope(),
                new RegistrationCreatePasswordViewModel$password$2(this, null));
        // Until the device state emits, observers see the INITIAL store state, empty text and a
        // false flag; FlowAdapter is given the same device state and this view model.
        this.uiState = sharedState(new CreatePasswordUiModel(StoreEmpty.INITIAL, null, 0, "", false, 2132083582),
                this.getScope(), new FlowAdapter(23, passwordRepository.getDeviceState(), this), this.getStarted());
    }

    /**
     * Each call starts a separate coroutine in this view model's scope.
     */
    public final void submitPassword() {
        CoroutineBuildersKt.launch(this, null, new RegistrationCreatePasswordViewModel$submitPassword$1(this, null), 3);
    }
}
