/*
 * Backs the basic-details form of registration. One device-state flow is wrapped once in
 * deviceState and then read through a separate transform for each form field. updateState2 turns
 * each transform into a mutable state that starts empty and gets a callback bound to this view
 * model. countryEnabled is a read-only shared state that starts false. selectCountryCode launches
 * a coroutine, and submit launches a job and attaches a completion handler to it.
 */
package fi.melranex.refactor.registration.basicdetail;

import app.registration.ui.CountryResidenceFilter;
import app.registration.ui.BasicDetailUiModel;

import repository.wrappers.SaveTokenUseCase;
import repository.wrappers.DeviceRepositoryRef;
import repository.wrappers.DeviceStateSource;
import repository.wrappers.RegisterCallbackUseCase;
import repository.wrappers.ChargeRepositoryRef;

import app.viewstate.MappingFlow;
import app.viewstate.FieldSetter;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import flows.FlowSource;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow.core.FlowUtils;

import transform.FlowTransform;

import app.coroutines.BaseViewModel;

import coroutines.CoroutineBuildersKt;

import fi.melranex.refactor.registration.host.RegistrationContainerViewModel;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import kotlin.Unit;


public final class RegistrationBasicDetailsViewModel extends BaseViewModel {
    public final DeviceRepositoryRef deviceRepository;
    public final ChargeRepositoryRef chargeRepository;
    public final RegisterCallbackUseCase registerCallbackUseCase;
    public final SaveTokenUseCase saveTokenUseCase;
    public final RegistrationContainerViewModel containerViewModel;
    public final CountryResidenceFilter countryFilter;
    public final NavigationViewModel navigationViewModel;

    public final FlowSource deviceState;
    public final MutableStateFlow emailField;
    public final MutableStateFlow lastNameField;
    public final MutableStateFlow firstNameField;
    public final MutableStateFlow streetField;
    public final MutableStateFlow postalField;
    public final MutableStateFlow cityField;
    public final StateFlow<Boolean> countryEnabled;
    public final MutableStateFlow mobileField;
    public final MutableStateFlow selectedCountry;
    public final MutableStateFlow<BasicDetailUiModel> details;
    /**
     * This field is initialized at its declaration, so it is set right after super() and before
     * the rest of the constructor runs.
     */
    public final MutableStateFlow<Boolean> loading = FlowUtils.mutableStateFlow(false);

    public RegistrationBasicDetailsViewModel(
        RegistrationContainerViewModel containerViewModel,
        CountryResidenceFilter countryFilter,
        DeviceStateSource deviceStateSource,
        RegisterCallbackUseCase registerCallbackUseCase,
        ChargeRepositoryRef chargeRepository,
        DeviceRepositoryRef deviceRepository,
        SaveTokenUseCase saveTokenUseCase,
        NavigationViewModel navigationViewModel
    ) {
        super(0);
        this.containerViewModel = containerViewModel;
        this.countryFilter = countryFilter;
        this.registerCallbackUseCase = registerCallbackUseCase;
        this.chargeRepository = chargeRepository;
        this.deviceRepository = deviceRepository;
        this.saveTokenUseCase = saveTokenUseCase;
        this.navigationViewModel = navigationViewModel;

        // Every field source below reads this one FlowSource, so it has to be assigned first.
        this.deviceState = new FlowSource(deviceStateSource.getDeviceState());

        // Each FlowTransform pairs deviceState with its own number, 25 to 29, and each field gets
        // its own callback type.
        FlowTransform emailSource = new FlowTransform(deviceState, 25);
        EmailCallback onEmail = new EmailCallback(this);
        // updateState2 takes the source, the empty-string start value, the sharing policy, the
        // scope and the callback in that order, and every text field below follows the same
        // pattern.
        this.emailField = updateState2(
            emailSource,
            "",
            getStarted(),
            getScope(),
            onEmail
        );

        FlowTransform lastNameSource = new FlowTransform(deviceState, 26);
        LastNameCallback onLastName = new LastNameCallback(this);
        this.lastNameField = updateState2(
            lastNameSource,
            "",
            getStarted(),
            getScope(),
            onLastName
        );

        FlowTransform firstNameSource = new FlowTransform(deviceState, 27);
        FirstNameCallback onFirstName = new FirstNameCallback(this);
        this.firstNameField = updateState2(
            firstNameSource,
            "",
            getStarted(),
            getScope(),
            onFirstName
        );

        FlowTransform streetSource = new FlowTransform(deviceState, 28);
        StreetCallback onStreet = new StreetCallback(this);
        this.streetField = updateState2(
            streetSource,
            "",
            getStarted(),
            getScope(),
            onStreet
        );

        FlowTransform postalSource = new FlowTransform(deviceState, 29);
        PostalCallback onPostal = new PostalCallback(this);
        this.postalField = updateState2(
            postalSource,
            "",
            getStarted(),
            getScope(),
            onPostal
        );

        // From the city field on, MappingFlow is used instead, numbered 0, 1 and 2 for city,
        // country enabled and mobile.
        MappingFlow citySource = new MappingFlow(deviceState, 0);
        CityCallback onCity = new CityCallback(this);
        this.cityField = updateState2(
            citySource,
            "",
            getStarted(),
            getScope(),
            onCity
        );

        MappingFlow countryEnabledSource = new MappingFlow(deviceState, 1);
        Boolean initialCountryEnabled = Boolean.FALSE;
        SharingStarted started = getStarted();
        // Unlike the text fields, countryEnabled has no callback and is read-only; sharedState
        // builds it from a FALSE start value.
        this.countryEnabled = sharedState(
            initialCountryEnabled,
            getScope(),
            countryEnabledSource,
            started
        );

        MappingFlow mobileSource = new MappingFlow(deviceState, 2);
        MobileCallback onMobile = new MobileCallback(this);
        this.mobileField = updateState2(
            mobileSource,
            "",
            getStarted(),
            getScope(),
            onMobile
        );

        // selectedCountry starts as null and is a plain mutable state that does not read
        // deviceState.
        this.selectedCountry = FlowUtils.mutableStateFlow(null);

        // This MappingFlow also takes countryFilter, so the details model depends on both the
        // device state and the filter.
        MappingFlow detailsSource = new MappingFlow(deviceState, countryFilter, 0);
        // DetailsCallback, unlike the field callbacks, is built without a reference to this view
        // model.
        BasicDetailUiModel initialDetails = new BasicDetailUiModel(null, 0, null, false, null, false, 63);
        DetailsCallback onDetails = new DetailsCallback();
        this.details = updateState2(
            detailsSource,
            initialDetails,
            getStarted(),
            getScope(),
            onDetails
        );
    }

    public final void selectCountryCode() {
        // Country selection runs in a coroutine, so this method returns before the selection
        // finishes.
        CoroutineBuildersKt.launch(this, null, new SelectCountryCodeAction(this), 3);
    }

    public final void submit() {
        // launchJob returns the Job, so a FieldSetter bound to this view model runs when the
        // submit work ends, whether it completes, fails or is cancelled.
        CoroutineBuildersKt.launchJob(this, new SubmitAction(this))
            .invokeOnCompletion(new FieldSetter(this, 6));
        Unit result = Unit.INSTANCE;
    }
}
