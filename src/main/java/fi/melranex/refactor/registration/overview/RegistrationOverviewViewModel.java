/*
 * Drives the registration overview screen. uiState feeds the device state and the registration
 * repository's remote-source stream into registrationData's toRegistrationOverviewUi, which maps
 * registration data and a service description to the screen model. termsAccepted and
 * marketingConsent are mutable states derived from uiState, each starting false. The constructor
 * also builds the terms title, with two clickable spans whose listeners call back into this view
 * model, and four notice texts paired with an OK label. Each user action launches a coroutine in
 * this view model's scope that receives this view model.
 */
package fi.melranex.refactor.registration.overview;

import app.registration.ui.RegistrationOverviewUi;
import app.registration.ui.ErrorUi;
import app.registration.ui.CountryResidenceFilter;

import app.ui.helpers.BrandResources;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import repository.wrappers.DeviceStateSource;
import repository.wrappers.SessionRepositoryRef;
import repository.wrappers.RegisterCallbackUseCase;

import fi.melranex.R;

import fi.melranex.refactor.registration.host.RegistrationContainerViewModel;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl;

import fi.melranex.sharedlogic.refactored.domain.usecase.RequestRegisterNewCustomer;

import fi.melranex.ui.common.dialog.SolidLoadingClicks;

import app.coroutines.BaseViewModel;

import coroutines.CoroutineBuildersKt;

import app.ui.helpers.ClickableStyleSpan;

import conversions.FlowConversions;

import app.viewstate.FlowRunner;

import kotlinx.coroutines.flow.o_2;

import fi.melranex.core.util.FlowsKt;

import kotlin.Pair;

public final class RegistrationOverviewViewModel extends BaseViewModel {

    public final RegistrationContainerViewModel host;
    public final CountryResidenceFilter registrationData;
    public final RegisterCallbackUseCase voucherRepository;
    public final RequestRegisterNewCustomer useCase;
    public final NavigationViewModel attachable;
    public final SolidLoadingClicks dialogs;
    public final StateFlow uiState;
    public final MutableStateFlow termsAccepted;
    public final MutableStateFlow marketingConsent;
    public final Pair titleAndLinks;
    public final ErrorUi privacyNotice;
    public final ErrorUi termsNotice;
    public final ErrorUi marketingNotice;
    public final ErrorUi imprintNotice;

    public RegistrationOverviewViewModel(RegistrationContainerViewModel host, CountryResidenceFilter registrationData, DeviceStateSource deviceStateSource, SessionRepositoryRef sessionRepository, RegisterCallbackUseCase voucherRepository, RequestRegisterNewCustomer useCase, BrandResources brandResources, NavigationViewModel attachable, SolidLoadingClicks dialogs) {
        super(0);
        this.host = host;
        this.registrationData = registrationData;
        this.voucherRepository = voucherRepository;
        this.useCase = useCase;
        this.attachable = attachable;
        this.dialogs = dialogs;
        // Observers see this placeholder model of empty strings until both upstream flows emit.
        // The session repository's inner repository is cast to RegistrationRepositoryImpl, so any
        // other implementation throws ClassCastException here, during construction.
        this.uiState = this.sharedState(new RegistrationOverviewUi(
                "", "", true, "", "", "", "", "",
                true, "", false, false, false, false
                ), this.getScope(),
                new o_2(deviceStateSource.getDeviceState(),
                        new FlowRunner(new FlowRunner(FlowConversions.toFlow(((RegistrationRepositoryImpl) sessionRepository.repository).state.remoteSource), 9), 10),
                        new RegistrationOverviewViewModel$uiModel$1(3, registrationData, CountryResidenceFilter.class, "toRegistrationOverviewUi", "toRegistrationOverviewUi(Lfi/melranex/sharedlogic/refactored/domain/models/RegistrationData;Lfi/melranex/sharedlogic/refactored/domain/models/ServiceDescription;)Lfi/melranex/refactor/registration/RegistrationUiContract$RegistrationOverviewUi;", 4)),
                this.getStarted());

        // Must stay after the uiState assignment, because transformLatest is handed this.uiState,
        // which would still be null if these lines were moved above it.
        this.termsAccepted = updateState2(FlowsKt.transformLatest(new RegistrationOverviewViewModel$termsAccepted$1(2, null), this.uiState), Boolean.FALSE, this.getStarted(),
                this.getScope(), new RegistrationOverviewViewModel$termsAccepted$2(this, null));

        // Follows the same pattern as termsAccepted, with its own selector and update lambdas, and
        // also starts false.
        this.marketingConsent = updateState2(FlowsKt.transformLatest(new RegistrationOverviewViewModel$marketingConsent$1(2, null), this.uiState),
                Boolean.FALSE, this.getStarted(), this.getScope(), new RegistrationOverviewViewModel$marketingConsent$2(this, null));

        // Both link texts serve as template arguments and as span texts, so each span's text
        // matches the words it should mark in the formatted title.
        String privacyPolicyText = brandResources.getResourceString(R.string.privacy_policy);
        String termsOfUseText = brandResources.getResourceString(R.string.terms_of_use);
        // Clicking the privacy text runs listener kind 0 and the terms text runs kind 1, which
        // launch the two resolveTermsAndConditions coroutines; both spans share one underlined
        // text style.
        this.titleAndLinks = new Pair<>(brandResources.formatResourceString(R.string.accept_terms_and_conditions_template, new Object[]{
                privacyPolicyText,
                termsOfUseText
                }), com.bumptech.glide.e_2.D(new ClickableStyleSpan[]{
                new ClickableStyleSpan(privacyPolicyText, new RegistrationOverviewActionListener(this, 0), R.style.TextAppearance_Melranex3_Small_VariantActivePrimary_Underline),
                new ClickableStyleSpan(termsOfUseText, new RegistrationOverviewActionListener(this, 1), R.style.TextAppearance_Melranex3_Small_VariantActivePrimary_Underline)
        }));
        // Notice texts come from registrationData.countryFormatter rather than brandResources.
        // Each pairs its message with the same OK label, and all are resolved once, at
        // construction.
        this.privacyNotice = new ErrorUi(
                registrationData.countryFormatter.getResourceString(R.string.privacy_policy_toast_text),
                registrationData.countryFormatter.getResourceString(R.string.ok)
        );
        this.termsNotice = new ErrorUi(
                registrationData.countryFormatter.getResourceString(R.string.toast_text_terms),
                registrationData.countryFormatter.getResourceString(R.string.ok)
        );
        this.marketingNotice = new ErrorUi(
                registrationData.countryFormatter.getResourceString(R.string.toast_text_marketing),
                registrationData.countryFormatter.getResourceString(R.string.ok)
        );
        this.imprintNotice = new ErrorUi(
                registrationData.countryFormatter.getResourceString(R.string.toast_text_imprint),
                registrationData.countryFormatter.getResourceString(R.string.ok)
        );
    }

    /**
     * Each action returns at once, and its work runs in a new coroutine in this view model's
     * scope, so callers get no result back from these methods.
     */
    public final void createCustomer() {
        CoroutineBuildersKt.launch(this, null, new RegistrationOverviewViewModel$createCustomer$1(this, null), 3);
    }

    public final void openUrlImprint() {
        CoroutineBuildersKt.launch(this, null, new RegistrationOverviewViewModel$openUrlImprint$1(this, null), 3);
    }

    public final void removeVoucher() {
        CoroutineBuildersKt.launch(this, null, new RegistrationOverviewViewModel$removeVoucher$1(this, null), 3);
    }

    public final void toBasicDetail() {
        CoroutineBuildersKt.launch(this, null, new RegistrationOverviewViewModel$toBasicDetail$1(this, null), 3);
    }
}
