/*
 * Declares the app's Koin graph in seven holder objects. Each holder exposes a Module that is
 * built when its property is first read, because Koin's module builder runs its block at once.
 * Most entries pair a numbered dispatcher or factory object with the type it is cast to, so the
 * number, not the cast, decides what gets built. The other entries are constructor lambdas or
 * constructor references, and their arguments are resolved by type with get(). Singles live in the
 * root container; entries under scope<ActivityResultOwner> are resolved through an owner's scope.
 */
package app.di3

import fi.melranex.refactor.registration.countryresidence.RegistrationCountryResidenceViewModel
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel
import fi.melranex.refactor.registration.overview.RegistrationOverviewViewModel
import fi.melranex.refactor.registration.welcome.RegistrationWelcomeViewModel
import app.di.lambdas.SwitchLambda
import app.helpers.CommonHelpers
import fi.melranex.refactor.profile.changepassword.ChangePasswordContainerViewModel
import fi.melranex.refactor.profile.changepassword.newpassword.AddNewPasswordViewModel
import fi.melranex.refactor.profile.changepassword.oldpassword.AddOldPasswordViewModel
import app.di2.DefinitionDispatcher
import app.di2.SingleDefinitionDispatcher
import app.di2.SingleDefinitionFactory2
import app.flow.core.SingleDefinitions
import app.ui3.ActivityResultOwner
import fi.melranex.features.unreachable.UnreachableUrlViewModel
import fi.melranex.ui.main.MainActivityViewModel
import fi.melranex.ui.common.dialog.SolidLoadingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import fi.melranex.features.ixretra.HomeSetupSuccessViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import fi.melranex.features.admin.AdminViewModel
import fi.melranex.refactor.navigation.CommonDialogViewModel
import fi.melranex.ui.main.MainActivityDialogViewModel
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel
import fi.melranex.features.invoice.fragment.InvoiceListViewModel
import fi.melranex.refactor.registration.close.RegistrationCloseViewModel

// The Koin modules that KoinConfigurator loads by these names. Each registers the definitions of
// one definition dispatcher by case number, every type once; the casts are unchecked, so a case
// number and its type must agree.

object AppModule {
    /**
     * Built on first access to AppModule. includes adds the listed modules as children, so loading
     * this one module also loads all eight of them.
     */
    val module = module {
        // ServiceDefinitions' modules are loaded with the app's view models.
        with(app.di2.ServiceDefinitions) {
            // with puts ServiceDefinitions' properties in reach, so the eight module names need no
            // prefix. includes reads them here, so ServiceDefinitions is initialised at the same
            // moment as AppModule.module.
            includes(apiServices2, apiServices3, general, registration, profile, tariffs, uiHelpers, account2)
        }
        // SwitchLambda(8) is invoked with this module as its argument, so whatever it declares
        // lands in AppModule. Only the number differs from the calls with 1, 2, 4, 5, 6 and 7 in
        // the other holders.
        SwitchLambda(8)(this)
        // MainHostFragment's view model (BaseViewModelNavFragment resolves it through Koin).
        viewModel { mainhost.MainHostViewModel() }
    }

    /** The view models that DefinitionFactory builds. */
    fun declareDependencies(module: Module) {
        // Adds the entries to the module passed in, not to a module of its own. They therefore
        // exist only after this has run on a module that Koin then loads. The ActivityResultOwner
        // scope means they are resolved through an owner's scope, not from the root.
        module.scope<ActivityResultOwner> {
            // Each line gives the same number to DefinitionFactory and to IndexedViewModelFactory.
            // The cast checks only that the object is a two-argument function, because the type
            // argument is erased. A case that builds a different class shows up later, where the
            // result is first used as the cast type.
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(0), 0) as Definition<fi.melranex.refactor.ui.attachable.LocationPermissionViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(1), 1) as Definition<fi.melranex.refactor.ui.attachable.CameraPermissionViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(2), 2) as Definition<fi.melranex.refactor.ui.attachable.PushPermissionViewModel>)
            // viewModel's type bound requires a ViewModel subclass. So cases 3, 4, 9, 14, 16, 17,
            // 25 and 28 must be ViewModel subclasses for this to compile, even though their names
            // end in Binding, Helper, Destination, State, Router or Handler.
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(3), 3) as Definition<app.activityresult.ComponentActivityBinding>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(4), 4) as Definition<app.activityresult.ActivityResultHelper>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(5), 5) as Definition<fi.melranex.refactor.ui.attachable.DeepLinkViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(6), 6) as Definition<fi.melranex.features.profile.brasaro.BrasaRoViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(7), 7) as Definition<fi.melranex.logic.LegalDocumentHelperViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(8), 8) as Definition<fi.melranex.features.profile.main.ProfileViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(9), 9) as Definition<app.nav.HomeDestination>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(10), 10) as Definition<fi.melranex.refactor.ui.support.SupportViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(11), 11) as Definition<fi.melranex.refactor.registration.RegistrationViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(12), 12) as Definition<fi.melranex.features.firebase.notifications.FirebaseNotificationsViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(13), 13) as Definition<fi.melranex.features.firebase.token.FirebaseTokenViewModel>)
            // Cases 14, 16 and 25 are three separate BrasaRo state types, each with its own
            // number. Swapping two numbers would still compile and would give the wrong object at
            // runtime.
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(14), 14) as Definition<app.brasaro.BrasaRoState>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(15), 15) as Definition<fi.melranex.features.profile.brasaro.BrasaRoListViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(16), 16) as Definition<app.brasaro.BrasaRoViewState>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(17), 17) as Definition<app.router.NavigationRouter>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(18), 18) as Definition<fi.melranex.features.payment.prepaid.PrepaidOrPostpaidCustomerManageCardViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(19), 19) as Definition<fi.melranex.features.v2g.V2gSetupViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(20), 20) as Definition<app.pricing.UserPricingViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(21), 21) as Definition<fi.melranex.features.favorites.FavoritesViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(22), 22) as Definition<fi.melranex.features.alravia.PublicFragmentViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(23), 23) as Definition<fi.melranex.features.summary.receipt.ReceiptViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(24), 24) as Definition<fi.melranex.features.v2g.V2gSetupInfoViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(25), 25) as Definition<app.brasaro.BrasaRoAddState>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(26), 26) as Definition<fi.melranex.features.profile.brasaro.order.BrasaRoOrderNewViewModel>)
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(27), 27) as Definition<fi.melranex.features.profile.brasaro.order.order_confirm_web.Order3dSecureViewModel>)
            // Case 28 is the highest DefinitionFactory number here, so this block uses cases 0 to
            // 28 with none skipped.
            viewModel(definition = IndexedViewModelFactory(DefinitionFactory(28), 28) as Definition<app.handlers.NavigationHandler>)
        }
    }
}

/** Koin's API clients and remote data sources, on the HTTP clients of SwitchLambda 1, 2 and 6. */
object ApiV4Impl {
    /**
     * Built when ApiV4Impl is first read. None of the singles is marked createdAtStart, so each
     * one is built only when something first resolves it.
     */
    val module = module {
        // Applies SwitchLambda cases 1, 2 and 6 to this module, in that order. get() resolves at
        // first use, not at declaration, so the singles below can depend on what these cases
        // declare.
        for (mode in intArrayOf(1, 2, 6)) SwitchLambda(mode)(this)
        // The station link that opened the app, shared by the launcher and the main screen.
        single { deeplink.DeepLinkRouter() }
        // No-argument constructor; every get() of SessionStore returns the same object for as long
        // as the container lives.
        single { session.SessionStore() }
        // AppInfo's one argument is resolved by its declared type when AppInfo is first built. If
        // no loaded module declares that type, Koin throws at that moment, not when modules load.
        single { app.AppInfo(get()) }
        // Exposes the JsonParser singleton under JsonSerializer instead of building a second
        // object. It compiles only because JsonParser is a JsonSerializer subtype, and a
        // JsonParser definition must be loaded for get() to succeed.
        single<serialization.JsonSerializer> { get<app.json.JsonParser>() }
        single { data.ChargeRemoteDataSource(get()) }
        // SingleDefinitionDispatcher cases 0 to 28 follow in order. A single caches the first
        // object it builds, so each case's construction runs at most once per container.
        single(definition = SingleDefinitionDispatcher(0) as Definition<station.StationSearchUseCase>)
        single(definition = SingleDefinitionDispatcher(1) as Definition<station.StationRefreshUseCase>)
        single(definition = SingleDefinitionDispatcher(2) as Definition<fi.melranex.sharedlogic.feature.account.domain.RetrieveUser>)
        single(definition = SingleDefinitionDispatcher(3) as Definition<fi.melranex.sharedlogic.feature.support.SupportTypeProvider>)
        single(definition = SingleDefinitionDispatcher(4) as Definition<state.AuthStateHolder>)
        single(definition = SingleDefinitionDispatcher(5) as Definition<fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource>)
        single(definition = SingleDefinitionDispatcher(6) as Definition<store.RegistrationState>)
        single(definition = SingleDefinitionDispatcher(7) as Definition<requests.AuthRequests>)
        single(definition = SingleDefinitionDispatcher(8) as Definition<requests.AuthRequestsV4>)
        single(definition = SingleDefinitionDispatcher(9) as Definition<fi.melranex.sharedlogic.refactored.data.remote.PaymentCardsRemoteDataSource>)
        single(definition = SingleDefinitionDispatcher(10) as Definition<fi.melranex.sharedlogic.refactored.data.remote.IxreTraRemoteDataSource>)
        single(definition = SingleDefinitionDispatcher(11) as Definition<fi.melranex.sharedlogic.refactored.data.remote.RegistrationRemoteDataSource>)
        single(definition = SingleDefinitionDispatcher(12) as Definition<fi.melranex.sharedlogic.refactored.data.remote.UserRemoteDataSource>)
        single(definition = SingleDefinitionDispatcher(13) as Definition<fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings>)
        // bind adds a second type for the same instance. Asking for MapApi or for ApiChubSageImpl
        // returns one object, built by case 14. Cases 15 to 18 below pair each implementation with
        // its client interface the same way.
        single(definition = SingleDefinitionDispatcher(14) as Definition<fi.melranex.sharedlogic.refactored.data.remote.networking.ApiChubSageImpl>) bind network.client.MapApi::class
        single(definition = SingleDefinitionDispatcher(15) as Definition<fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl>) bind network.client.ApiCommon::class
        single(definition = SingleDefinitionDispatcher(16) as Definition<fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl>) bind network.client.ApiTokens::class
        single(definition = SingleDefinitionDispatcher(17) as Definition<fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV1Impl>) bind network.client.AccountApi::class
        single(definition = SingleDefinitionDispatcher(18) as Definition<fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl>) bind network.client.ApiV4::class
        // HandledHttpExceptionSource has no bind, so it is resolved only under its own class.
        single(definition = SingleDefinitionDispatcher(19) as Definition<fi.melranex.sharedlogic.refactored.data.remote.networking.HandledHttpExceptionSource>)
        single(definition = SingleDefinitionDispatcher(20) as Definition<network.ApiClientFactory>)
        single(definition = SingleDefinitionDispatcher(21) as Definition<wrappers.AuthApiWrapper>)
        single(definition = SingleDefinitionDispatcher(22) as Definition<fi.melranex.sharedlogic.refactored.data.repositories.PaymentCardsRepositoryImpl>)
        // Case 23's IxreTraRepositoryImpl also answers for privatechargeapi.IxreTraApi, with one
        // instance under both types.
        single(definition = SingleDefinitionDispatcher(23) as Definition<fi.melranex.sharedlogic.refactored.data.repositories.IxreTraRepositoryImpl>) bind privatechargeapi.IxreTraApi::class
        single(definition = SingleDefinitionDispatcher(24) as Definition<fi.melranex.sharedlogic.feature.account.domain.RetrieveUser>)
        // RegistrationRepositoryImpl also answers for api.ApiService through bind. This module
        // declares no separate ApiService single.
        single(definition = SingleDefinitionDispatcher(25) as Definition<fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl>) bind api.ApiService::class
        single(definition = SingleDefinitionDispatcher(26) as Definition<wrappers.UserApiWrapper>)
        single(definition = SingleDefinitionDispatcher(27) as Definition<service.ApiServiceRepository>)
        // Case 28 is the last SingleDefinitionDispatcher number. Cases 27 and 28 build
        // ApiServiceRepository and ApiServiceDataSource as two separate singletons.
        single(definition = SingleDefinitionDispatcher(28) as Definition<service.ApiServiceDataSource>)
        // The logic singletons that app.flow.core.SingleDefinitions builds (its ids 5 to 28).
        single(definition = SingleDefinitions(5) as Definition<fi.melranex.data.local.UserPreferencesFlows>)
        // This module starts SingleDefinitions at id 5. As with the dispatchers, each id must
        // build exactly the type named in its cast.
        single(definition = SingleDefinitions(6) as Definition<fi.melranex.features.dynamicbranding.SellerAssetUiLogic>)
        single(definition = SingleDefinitions(7) as Definition<notification.wiring.NotificationFactory>)
        single(definition = SingleDefinitions(8) as Definition<fi.melranex.features.invoice.InvoiceApiLogic>)
        single(definition = SingleDefinitions(9) as Definition<fi.melranex.features.invoice.InvoiceLogic>)
        single(definition = SingleDefinitions(10) as Definition<fi.melranex.features.odometer.OdometerLogic>)
        single(definition = SingleDefinitions(11) as Definition<fi.melranex.features.payment.PaymentCardsApiLogic>)
        single(definition = SingleDefinitions(12) as Definition<fi.melranex.features.payment.PaymentCardsLogic>)
        // HomeLogic is one app-wide instance, so every screen that resolves it shares the same
        // object and any state it keeps.
        single(definition = SingleDefinitions(13) as Definition<fi.melranex.features.ixretra.HomeLogic>)
        single(definition = SingleDefinitions(14) as Definition<app.ui.CodeStateHolder>)
        single(definition = SingleDefinitions(15) as Definition<app.account.ui.LocationStore>)
        single(definition = SingleDefinitions(16) as Definition<tracking.TrackingManager>)
        single(definition = SingleDefinitions(17) as Definition<fi.melranex.features.profile.fragment.HomeChargerLocationEditable>)
        single(definition = SingleDefinitions(18) as Definition<fi.melranex.features.profile.logic.AccountInfoLogic>)
        single(definition = SingleDefinitions(19) as Definition<fi.melranex.features.profile.logic.BrasaRoLogic>)
        // The logic package's ProfileViewModel is a plain single here, not a viewModel entry. One
        // instance is shared app-wide instead of one per ViewModelStore.
        single { fi.melranex.features.profile.logic.ProfileViewModel(get()) }
        // The legal-document screen's texts, which its view model (ScopeDefinitions 8) takes first.
        factory { legaldocumentui.StoreEmpty(get()) }
        // The ids resume at 20 after the two inline definitions above, which carry no id, so the
        // sequence does not depend on where inline entries sit.
        single(definition = SingleDefinitions(20) as Definition<fi.melranex.features.summary.ReceiptLogic>)
        single(definition = SingleDefinitions(21) as Definition<fi.melranex.features.v2g.V2gLogic>)
        single(definition = SingleDefinitions(22) as Definition<fi.melranex.logic.AnalyticsEnableHelper>)
        single(definition = SingleDefinitions(23) as Definition<analytics.AnalyticsTrackerWrapper>)
        single(definition = SingleDefinitions(24) as Definition<fi.melranex.logic.AccountLogic>)
        single(definition = SingleDefinitions(25) as Definition<fi.melranex.logic.charging.ChargeApi>)
        single(definition = SingleDefinitions(26) as Definition<fi.melranex.logic.charging.ChargeLogic>)
        single(definition = SingleDefinitions(27) as Definition<app.telemetry.AnalyticsPreferences>)
        // Id 28 is the last SingleDefinitions entry, ending the 5 to 28 run with none skipped.
        single(definition = SingleDefinitions(28) as Definition<fi.melranex.logic.charging.RequestChargeStatus>)
        // The seller popup's settings, which KoinDefinitionLambda 27 reads to pick its API.
        single<settings.NotificationSettings> { env.EonSettings(true, java.util.Locale.getDefault().language) }
        // The tag order's 3-D Secure repository, which its page's view model holds.
        single { app.order.Order3dSecureRepository() }
    }
}

/** The view models that ScopeDefinitions builds. */
object StationDetailViewModel {
    /**
     * Another block under the ActivityResultOwner scope qualifier. Koin keys scope definitions by
     * that qualifier, so an owner's scope can resolve these together with the entries of
     * SearchBaseBinding and declareDependencies.
     */
    val module = module {
        scope<ActivityResultOwner> {
            // ScopedFactory takes a ScopeDefinitions case and the same number again; both must
            // match the cast type. As with viewModel elsewhere, each cast type must be a ViewModel
            // subclass.
            viewModel(definition = ScopedFactory(ScopeDefinitions(0), 0) as Definition<standalone.StandaloneViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(1), 1) as Definition<simple.SimpleViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(2), 2) as Definition<app.viewmodel.AuthViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(3), 3) as Definition<plain.PlainViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(4), 4) as Definition<mainscreen.MainScreenViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(5), 5) as Definition<fi.melranex.refactor.registration.addvoucher.RegistrationAddVoucherViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(6), 6) as Definition<fi.melranex.refactor.authentication.AuthenticationSelectAccountViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(7), 7) as Definition<fi.melranex.refactor.authentication.AuthenticationForgottenPasswordViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(8), 8) as Definition<fi.melranex.refactor.ralnonor.LegalDocumentViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(9), 9) as Definition<fi.melranex.refactor.registration.completescreen.RegistrationCompleteViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(10), 10) as Definition<fi.melranex.features.odometer.OdometerSettingsViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(11), 11) as Definition<fi.melranex.refactor.payment.AddPaymentCardViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(12), 12) as Definition<fi.melranex.features.ixretra.fleetaccount.HomeSetupFleetReimbursementViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(13), 13) as Definition<fi.melranex.features.profile.receipts.ReceiptsListViewModel>)
            // Cases 14 to 17 are the four station-details view models, each a separate definition
            // with its own number.
            viewModel(definition = ScopedFactory(ScopeDefinitions(14), 14) as Definition<fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(15), 15) as Definition<fi.melranex.features.alravia.stationdetails.model.EvseViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(16), 16) as Definition<fi.melranex.features.alravia.stationdetails.model.PriceViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(17), 17) as Definition<fi.melranex.features.alravia.stationdetails.fragment.StationDetailViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(18), 18) as Definition<fi.melranex.features.qr.ScannedEvseResultViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(19), 19) as Definition<fi.melranex.features.profile.fragment.settings.notifications.settings.NotificationsSettingsViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(20), 20) as Definition<fi.melranex.features.profile.fragment.settings.notifications.info.NotificationsInfoViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(21), 21) as Definition<fi.melranex.features.profile.fragment.settings.ProfileSettingsFiltersViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(22), 22) as Definition<fi.melranex.features.profile.deleteaccount.DeleteAccountViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(23), 23) as Definition<fi.melranex.features.profile.deleteaccount.DeleteAccountSuccessViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(24), 24) as Definition<fi.melranex.features.summary.RatingViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(25), 25) as Definition<fi.melranex.refactor.registration.chargecountryselection.RegistrationCountrySelectionViewModel>)
            // Case 26 builds RegistrationContainerViewModel, the class that SearchBaseBinding's
            // overview entry and the step view models pass to CommonHelpers.resolveViewModel.
            viewModel(definition = ScopedFactory(ScopeDefinitions(26), 26) as Definition<fi.melranex.refactor.registration.host.RegistrationContainerViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(27), 27) as Definition<fi.melranex.refactor.registration.servicedescription.RegistrationServiceDescriptionViewModel>)
            viewModel(definition = ScopedFactory(ScopeDefinitions(28), 28) as Definition<fi.melranex.refactor.registration.basicdetail.RegistrationBasicDetailsViewModel>)
            // Case 29 is the last ScopeDefinitions number, so cases 0 to 29 are used with no gaps.
            // The two inline view models after it take no number.
            viewModel(definition = ScopedFactory(ScopeDefinitions(29), 29) as Definition<fi.melranex.refactor.registration.createpassword.RegistrationCreatePasswordViewModel>)
            // The receipts filters sheet edits the list's own view model, kept in their host's store (ScopeDefinitions' way with a parent view model).
            viewModel { fi.melranex.features.profile.receipts.receiptsfilters.ReceiptsFiltersViewModel(app.helpers.CommonHelpers.resolveViewModel(this, fi.melranex.features.profile.receipts.ReceiptsListViewModel::class)) }
            // The get-started screen's view model (job 12) acts through its owner's navigator.
            viewModel { app.navigation3.OtpFragmentArgs(get(), get(), get(), get()) }
        }
    }
}

/** UI helpers, formatters and mappers. */
object CommonDialogHandler {
    /**
     * Root-level singles, not scoped to an owner. Each is built once, on its first get(), and the
     * same object is returned to every screen.
     */
    val module = module {
        // DefinitionDispatcher cases 0 to 29 follow in order. Each cast is checked only for its
        // function shape, so the case number must truly build the named type.
        single(definition = DefinitionDispatcher(0) as Definition<settings.model.SettingsState>)
        single(definition = DefinitionDispatcher(1) as Definition<app.util2.SpanHighlighter>)
        single(definition = DefinitionDispatcher(2) as Definition<fi.melranex.ui.common.dialog.SolidLoadingClicks>)
        // Case 3 builds the app-wide CommonDialogHandler, one instance for the whole app, unlike
        // the dialog view models that SearchBaseBinding registers per owner.
        single(definition = DefinitionDispatcher(3) as Definition<fi.melranex.ui.main.CommonDialogHandler>)
        single(definition = DefinitionDispatcher(4) as Definition<app.nav.NavigationHolder>)
        single(definition = DefinitionDispatcher(5) as Definition<errors.SearchBaseBinding>)
        single(definition = DefinitionDispatcher(6) as Definition<app.ui.helpers.PriceFormatter>)
        single(definition = DefinitionDispatcher(7) as Definition<app.ui.helpers.DistanceFormatter>)
        single(definition = DefinitionDispatcher(8) as Definition<app.telemetry.AnalyticsConsentWriter>)
        single(definition = DefinitionDispatcher(9) as Definition<app.ui.helpers.PhoneFormatter>)
        single(definition = DefinitionDispatcher(10) as Definition<app.ui.helpers.ContextStateEmitter>)
        single(definition = DefinitionDispatcher(11) as Definition<app.ui.helpers.BrandResources>)
        // PriceDisplayMapper, CardUiMapper and the later mappers are stateless-looking singles by
        // name only. What each one holds is decided by its dispatcher case, not by this line.
        single(definition = DefinitionDispatcher(12) as Definition<app.price.PriceDisplayMapper>)
        single(definition = DefinitionDispatcher(13) as Definition<app.payments.card.CardUiMapper>)
        single(definition = DefinitionDispatcher(14) as Definition<app.fleet.ui.ReimbursementValidator>)
        single(definition = DefinitionDispatcher(15) as Definition<app.charging.display.ChargeContext>)
        single(definition = DefinitionDispatcher(16) as Definition<resultstate.ResultStore>)
        single(definition = DefinitionDispatcher(17) as Definition<app.state.StateMapper>)
        single(definition = DefinitionDispatcher(18) as Definition<app.charging.BrasaRoMapper>)
        // Case 19 builds the tracing interceptor once, and every get() of
        // DatadogTracingInterceptor returns that instance.
        single(definition = DefinitionDispatcher(19) as Definition<app.telemetry.DatadogTracingInterceptor>)
        single(definition = DefinitionDispatcher(20) as Definition<app.charging.ContextHolder>)
        single(definition = DefinitionDispatcher(21) as Definition<app.charging.ProfileDisplayMapper>)
        single(definition = DefinitionDispatcher(22) as Definition<app.alravia.AlraViaLogic>)
        single(definition = DefinitionDispatcher(23) as Definition<fi.melranex.features.alravia.clustor.PublicFragmentGoogleMapHelper>)
        // Cases 23 to 25 build the map helper, the map update logic and the block cache as
        // separate singletons. Each gets its own number, though all three are map pieces.
        single(definition = DefinitionDispatcher(24) as Definition<fi.melranex.features.alravia.clustor.PublicFragmentUpdateMapLogic>)
        single(definition = DefinitionDispatcher(25) as Definition<app.map.MapBlockCache>)
        single(definition = DefinitionDispatcher(26) as Definition<fi.melranex.features.alravia.stationdetails.mapper.MinStationDisplayableMapper>)
        single(definition = DefinitionDispatcher(27) as Definition<fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper>)
        single(definition = DefinitionDispatcher(28) as Definition<fi.melranex.features.qr.ScannedEvseDisplayableMapper>)
        // Case 29 ends the DefinitionDispatcher run. The inline singles below carry no case
        // number.
        single(definition = DefinitionDispatcher(29) as Definition<fi.melranex.features.summary.mapper.ReceiptDisplayableMapper>)
        // What view models take that no dispatcher builds.
        single { mapper.EventStatusMapper() }
        single { nav.NavHandler() }
        single { stationinfo.StationInfoSource() }
        // DefaultLocationLogic, StationDataSource and ChargerDataSource each take one constructor
        // argument, resolved by type when first built.
        single { fi.melranex.logic.DefaultLocationLogic(get()) }
        single { charger.StationDataSource(get()) }
        single { charger.ChargerDataSource(get()) }
        // No-argument constructor, so no other definition has to be loaded before InvoiceMapper
        // can be built.
        single { app.invoice.InvoiceMapper() }
        // The screens' event bus, one for the app.
        single { app.ui.helpers.EventBus() }
        // The notification settings' switch state (job 34).
        single { storage.PreferencesStore(get()) }
    }
}

/** Local stores (SwitchLambda 7) and the repositories over them. */
object PersistenceModule {
    /**
     * This holder names its property persistenceModule, not module, so callers must read it under
     * that name. SwitchLambda 7 is applied first, then the numbered factories.
     */
    val persistenceModule = module {
        SwitchLambda(7)(this)
        // SingleDefinitionFactory2 numbers run 0 to 26. The inline Adder and Updater take no
        // number, and the count resumes at 15 after them.
        single(definition = SingleDefinitionFactory2(0) as Definition<token.TokenStore>)
        single(definition = SingleDefinitionFactory2(1) as Definition<receipts.ReceiptLocalStore>)
        single(definition = SingleDefinitionFactory2(2) as Definition<fi.melranex.sharedlogic.feature.receipts.ReceiptsRemoteDataSource>)
        // bind lets the ReceiptsRepositoryImpl instance also answer for ReceiptStore. Cases 7, 13,
        // 21 and 25 do the same, so each repository is one object under both of its types.
        single(definition = SingleDefinitionFactory2(3) as Definition<fi.melranex.sharedlogic.feature.receipts.ReceiptsRepositoryImpl>) bind receiptstore.ReceiptStore::class
        single(definition = SingleDefinitionFactory2(4) as Definition<reservation.ReservationNotificationStore>)
        single(definition = SingleDefinitionFactory2(5) as Definition<fi.melranex.sharedlogic.feature.account.domain.RequestUpdateEmail>)
        single(definition = SingleDefinitionFactory2(6) as Definition<reservation.ReservationRemoteDataSource>)
        single(definition = SingleDefinitionFactory2(7) as Definition<fi.melranex.sharedlogic.feature.reservation.data.ReservationRepositoryImpl>) bind reservationsource.ReservationDataSourceContract::class
        single(definition = SingleDefinitionFactory2(8) as Definition<reservations.ReservationStoreHolder>)
        single(definition = SingleDefinitionFactory2(9) as Definition<reservations.ReservationsProvider>)
        single(definition = SingleDefinitionFactory2(10) as Definition<fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations>)
        single(definition = SingleDefinitionFactory2(11) as Definition<localstore.ChargingTagsLocalStore>)
        single(definition = SingleDefinitionFactory2(12) as Definition<fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRemoteDataSource>)
        single(definition = SingleDefinitionFactory2(13) as Definition<fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl>) bind tagrepository.ChargingTagsRepository::class
        single(definition = SingleDefinitionFactory2(14) as Definition<usecase.ChargingTagsRemover>)
        // Both inline use cases take one argument, resolved by type when first built, and each is
        // a singleton like the numbered entries around them.
        single { usecase.ChargingTagsAdder(get()) }
        single { usecase.ChargingTagsUpdater(get()) }
        single(definition = SingleDefinitionFactory2(15) as Definition<chargingtagusecases.ObserveBrasaRoUseCase>)
        single(definition = SingleDefinitionFactory2(16) as Definition<fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile>)
        single(definition = SingleDefinitionFactory2(17) as Definition<chargingtagusecases.RefreshBrasaRoUseCase>)
        single(definition = SingleDefinitionFactory2(18) as Definition<fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo>)
        single(definition = SingleDefinitionFactory2(19) as Definition<fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource>)
        single(definition = SingleDefinitionFactory2(20) as Definition<fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource>)
        single(definition = SingleDefinitionFactory2(21) as Definition<fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl>) bind repository.SellerRepository::class
        single(definition = SingleDefinitionFactory2(22) as Definition<fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets>)
        single(definition = SingleDefinitionFactory2(23) as Definition<sellernotifications.ApiServiceHolder>)
        // Case 24's ModelHolder is built by number, like the stores around it, with no bind.
        single(definition = SingleDefinitionFactory2(24) as Definition<app.model.holder.ModelHolder>)
        single(definition = SingleDefinitionFactory2(25) as Definition<fi.melranex.sharedlogic.feature.sellernotifications.data.ZalbeTixRepositoryImpl>) bind repository.SellerNotificationRepository::class
        single(definition = SingleDefinitionFactory2(26) as Definition<fi.melranex.sharedlogic.feature.sellernotifications.domain.RetrieveZalbeTix>)
    }
}

/** The view models that ScopedFactory2 builds. */
object FleetReimbursementViewModel {
    /**
     * Another ActivityResultOwner block, so these view models are resolved only through an owner's
     * scope.
     */
    val module = module {
        scope<ActivityResultOwner> {
            // ScopedFactoryShort takes a ScopedFactory2 case and the same number again. Cases 0 to
            // 26 are used in order here.
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(0), 0) as Definition<fi.melranex.features.auth.ForgottenPasswordViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(1), 1) as Definition<fi.melranex.features.profile.legal.PrivacyAndLegalViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(2), 2) as Definition<fi.melranex.features.profile.legal.PrivacyAndLegalPermissionViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(3), 3) as Definition<fi.melranex.features.profile.account.AccountManagementViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(4), 4) as Definition<fi.melranex.features.qr.ScanCodeViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(5), 5) as Definition<fi.melranex.features.profile.account.EditAccountViewModel>)
            // Like other viewModel entries, cases 6, 11, 14 and 20 must be ViewModel subclasses to
            // compile, whatever their names say.
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(6), 6) as Definition<fi.melranex.features.profile.account.FidelityCountryPlaceholder>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(7), 7) as Definition<fi.melranex.features.profile.account.CountryListViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(8), 8) as Definition<fi.melranex.features.ixretra.ui.PrivateViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(9), 9) as Definition<fi.melranex.features.profile.fragment.StartViewSettingsViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(10), 10) as Definition<fi.melranex.features.ixretra.HomeSetupViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(11), 11) as Definition<app.ui.AttachableHolder>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(12), 12) as Definition<fi.melranex.features.ixretra.HomeSetupInnerViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(13), 13) as Definition<fi.melranex.features.ixretra.HomeSetupScanCodeViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(14), 14) as Definition<app.ui.CodeInputHandler>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(15), 15) as Definition<fi.melranex.features.payment.otp.OtpCardDetailsViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(16), 16) as Definition<fi.melranex.features.profile.fragment.HomeEditChargerViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(17), 17) as Definition<chargehistory.HomeEditChargerSettingsViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(18), 18) as Definition<chargehistory.HomeEditChargerInnerViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(19), 19) as Definition<app.account.ui.EditEmailViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(20), 20) as Definition<app.ui.CurrentLimitState>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(21), 21) as Definition<fi.melranex.ui.splash.LauncherViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(22), 22) as Definition<chargehistory.ChargeHistoryViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(23), 23) as Definition<fi.melranex.refactor.profile.ProfileScreenViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(24), 24) as Definition<fi.melranex.refactor.authentication.AuthenticationLoginViewModel>)
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(25), 25) as Definition<onboarding.OnboardingViewModel>)
            // ScopedFactory2's last branch: the home chargers list, acting through its owner's navigator.
            viewModel(definition = ScopedFactoryShort(ScopedFactory2(26), 26) as Definition<fi.melranex.features.profile.fragment.ProfileAccountDevicesViewModel>)
            // viewModelOf builds HomeSetupSuccessViewModel through its constructor reference and
            // resolves every parameter with get() by type. A new constructor parameter needs only
            // its type to be registered in a loaded module.
            viewModelOf(::HomeSetupSuccessViewModel)
            // The home setup's code entry, which its scan step and code step open.
            viewModel { homesetup.HomeSetupEnterCodeManuallyViewModel(get()) }
            // The home-charger editor's location step places the charger its host edits.
            viewModel { chargehistory.HomeEditChooseLocationViewModel(CommonHelpers.getViewModel(this, fi.melranex.features.profile.fragment.HomeEditChargerViewModel::class), get()) }
        }
    }
}

/** What lives as long as one ActivityResultOwner (SwitchLambda 4 and 5). */
object SearchBaseBinding {
    /**
     * SwitchLambda 4 and 5 are applied at module level before the scope block. Below, scoped hosts
     * live as long as one owner's scope, and view models are kept by the requesting
     * ViewModelStore.
     */
    val module = module {
        // Both cases receive this module, so their declarations sit beside the scope block that
        // follows.
        SwitchLambda(4)(this)
        SwitchLambda(5)(this)
        // The hosts its view models act through: one each per owner, attached to it when built.
        scope<ActivityResultOwner> {
            // scoped gives one NavigationViewModel per ActivityResultOwner scope, built on first
            // request with four arguments resolved by type. Later requests in the same scope get
            // that instance; another owner gets its own.
            scoped(definition = ScopedFactory({ fi.melranex.refactor.ui.attachable.NavigationViewModel(get(), get(), get(), get()) }, 0) as Definition<fi.melranex.refactor.ui.attachable.NavigationViewModel>)
            // ScopedFactory also accepts a plain lambda. Within this block it is numbered 0 to 3,
            // with 3 used further down for UrlViewModel. Both permission requests take no
            // arguments.
            scoped(definition = ScopedFactory({ app.activityresult.MultiplePermissionsRequest() }, 1) as Definition<app.activityresult.MultiplePermissionsRequest>)
            scoped(definition = ScopedFactory({ app.activityresult.SinglePermissionRequest() }, 2) as Definition<app.activityresult.SinglePermissionRequest>)
            // Each screen's toolbar, which its layout mode binds.
            scoped(definition = fi.melranex.di.koin.ToolbarControllerFactory() as Definition<app.listeners2.ToolbarController>)
            // The main screen's view model takes the owner's hosts and its SearchBaseBinding.
            viewModelOf(::MainActivityViewModel)
            // The error screens' unreachable-URL view model.
            viewModelOf(::UnreachableUrlViewModel)
            // The admin screen's view model, whose test dialogs show through the owner's navigator.
            viewModelOf(::AdminViewModel)
            // The loading dialog's view model closes the dialog through the owner's navigator.
            viewModelOf(::SolidLoadingViewModel)
            // The registration screens that act through their owner's navigator.
            viewModelOf(::RegistrationWelcomeViewModel)
            // Built by constructor reference, like the welcome screen above, with each parameter
            // resolved by type.
            viewModelOf(::RegistrationCountryResidenceViewModel)
            // The overview acts through its own navigator on the registration container's view model, as the other steps.
            viewModel {
                // The first argument is the container view model, found through
                // CommonHelpers.resolveViewModel with this scope. Eight arguments resolved by type
                // follow, in the order of RegistrationOverviewViewModel's constructor.
                RegistrationOverviewViewModel(CommonHelpers.resolveViewModel(this, RegistrationContainerViewModel::class),
                    get(), get(), get(), get(), get(), get(), get(), get())
            }
            // The change-password container acts through its own navigator; its steps act on the view model it holds.
            viewModel { ChangePasswordContainerViewModel(get()) }
            // The old-password step gets ChangePasswordContainerViewModel, declared just above,
            // through resolveViewModel, then three arguments by type.
            viewModel { AddOldPasswordViewModel(CommonHelpers.resolveViewModel(this, ChangePasswordContainerViewModel::class), get(), get(), get()) }
            // The new-password step gets the same container first, then seven arguments resolved
            // by type.
            viewModel { AddNewPasswordViewModel(CommonHelpers.resolveViewModel(this, ChangePasswordContainerViewModel::class), get(), get(), get(), get(), get(), get(), get()) }
            // The dialogs and screens that act through their owner's navigator, which an AppScope factory would leave unattached.
            viewModelOf(::CommonDialogViewModel)
            // viewModelOf resolves each constructor parameter by type, so these entries list no
            // arguments. Each of their parameter types must be declared in a loaded module.
            viewModelOf(::MainActivityDialogViewModel)
            viewModelOf(::WeaklyTariffsViewModel)
            viewModelOf(::InvoiceListViewModel)
            // The last viewModelOf entry. The entries after it are lambdas that spell out their
            // get() calls one by one.
            viewModelOf(::RegistrationCloseViewModel)
            // The seller popup opens through its owner's navigator, the one the main screen attaches.
            viewModel { fi.melranex.features.sellernotifications.ZalbeTixViewModel(get(), get(), get()) }
            // The links its navigator opens go through the owner's activity, attached as the navigator is.
            scoped(definition = ScopedFactory({ fi.melranex.refactor.ui.attachable.UrlViewModel() }, 3) as Definition<fi.melranex.refactor.ui.attachable.UrlViewModel>)
            // The phone's country-code sheet closes through its own navigator.
            viewModel { fi.melranex.features.widget.phone.CountryCodeSelectorViewModel(get(), get(), get(), get()) }
            // The account form opens the email change and the code sheets through its owner's navigator.
            viewModel { fi.melranex.features.profile.account.EditAccountInnerViewModel(get(), get()) }
            // The tag order's 3-D Secure page opens its failure dialog through its owner's navigator.
            viewModel { fi.melranex.features.profile.brasaro.order.order_confirm_web.Order3dSecureInnerViewModel(get()) }
        }
    }
}
