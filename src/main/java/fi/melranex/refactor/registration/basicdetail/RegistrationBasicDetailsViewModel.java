package fi.melranex.refactor.registration.basicdetail;

import app.registration.ui.CountryResidenceFilter;
import app.registration.ui.BasicDetailUiModel;

import repository.wrappers.SaveTokenUseCase;
import repository.wrappers.DeviceRepositoryRef;
import repository.wrappers.DeviceStateSource;
import repository.wrappers.RegisterCallbackUseCase;
import repository.wrappers.ChargeRepositoryRef;

import viewstate.DetailsFlow;
import app.viewstate.MappingFlow;
import app.viewstate.FieldSetter;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import flows.FlowSource;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow.core.FlowUtils;

import transform.FieldFlow;

import app.coroutines.BaseViewModel;

import coroutines.CoroutineBuildersKt;

import fi.melranex.refactor.registration.host.RegistrationContainerViewModel;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import kotlin.Unit;


/**
 * Basic-details registration form. Each editable field is seeded from the device state and has its
 * own handler.
 */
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

        // Every field flow below is built from this single device-state source, so it must be read
        // before any of them.
        this.deviceState = deviceStateSource.getDeviceState();

        FieldFlow emailSource = new FieldFlow(deviceState, 25);
        RegistrationBasicDetailsViewModel$email$2 onEmail = new RegistrationBasicDetailsViewModel$email$2(this, null);
        // Each text field starts as the empty string until its source emits. The same shape
        // repeats for lastName, firstName, street, postal, city and mobile.
        this.emailField = updateState2(
            emailSource,
            "",
            getStarted(),
            getScope(),
            onEmail
        );

        FieldFlow lastNameSource = new FieldFlow(deviceState, 26);
        RegistrationBasicDetailsViewModel$lastName$2 onLastName = new RegistrationBasicDetailsViewModel$lastName$2(this, null);
        this.lastNameField = updateState2(
            lastNameSource,
            "",
            getStarted(),
            getScope(),
            onLastName
        );

        FieldFlow firstNameSource = new FieldFlow(deviceState, 27);
        RegistrationBasicDetailsViewModel$firstName$2 onFirstName = new RegistrationBasicDetailsViewModel$firstName$2(this, null);
        this.firstNameField = updateState2(
            firstNameSource,
            "",
            getStarted(),
            getScope(),
            onFirstName
        );

        FieldFlow streetSource = new FieldFlow(deviceState, 28);
        RegistrationBasicDetailsViewModel$street$2 onStreet = new RegistrationBasicDetailsViewModel$street$2(this, null);
        this.streetField = updateState2(
            streetSource,
            "",
            getStarted(),
            getScope(),
            onStreet
        );

        FieldFlow postalSource = new FieldFlow(deviceState, 29);
        RegistrationBasicDetailsViewModel$postal$2 onPostal = new RegistrationBasicDetailsViewModel$postal$2(this, null);
        this.postalField = updateState2(
            postalSource,
            "",
            getStarted(),
            getScope(),
            onPostal
        );

        MappingFlow citySource = new MappingFlow(deviceState, 0);
        RegistrationBasicDetailsViewModel$city$2 onCity = new RegistrationBasicDetailsViewModel$city$2(this, null);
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
        // countryEnabled has no handler, so it is read-only here. It starts false and stays so
        // until the mapped device state emits.
        this.countryEnabled = sharedState(
            initialCountryEnabled,
            getScope(),
            countryEnabledSource,
            started
        );

        MappingFlow mobileSource = new MappingFlow(deviceState, 2);
        RegistrationBasicDetailsViewModel$mobile$2 onMobile = new RegistrationBasicDetailsViewModel$mobile$2(this, null);
        this.mobileField = updateState2(
            mobileSource,
            "",
            getStarted(),
            getScope(),
            onMobile
        );

        // selectedCountry starts as null, so readers must handle the case where no country is
        // chosen.
        this.selectedCountry = FlowUtils.mutableStateFlow(null);

        // Details depend on both deviceState and countryFilter.
        DetailsFlow detailsSource = new DetailsFlow(deviceState, countryFilter, 0);
        // Placeholder details held until detailsSource emits.
        BasicDetailUiModel initialDetails = new BasicDetailUiModel(null, 0, null, false, null, false, 63);
        // Unlike the other field handlers, this one is not given this view model.
        RegistrationBasicDetailsViewModel$details$2 onDetails = new RegistrationBasicDetailsViewModel$details$2(2, null);
        this.details = updateState2(
            detailsSource,
            initialDetails,
            getStarted(),
            getScope(),
            onDetails
        );
    }

    public final void selectCountryCode() {
        CoroutineBuildersKt.launch(this, null, new RegistrationBasicDetailsViewModel$selectCountryCode$1(this, null), 3);
    }

    public final void submit() {
        // launchJob returns a job, so a completion callback can be attached. The FieldSetter runs
        // when the job ends, whether it completes, fails or is cancelled.
        CoroutineBuildersKt.launchJob(this, new RegistrationBasicDetailsViewModel$submit$1(this, null))
            .invokeOnCompletion(new FieldSetter(this, 6));
        Unit result = Unit.INSTANCE;
    }
}
