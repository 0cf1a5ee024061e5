/*
 * Builds one of thirty view model classes on request, picking the class by the integer id fixed
 * when a ScopeDefinitions is created and taking every constructor argument from the Koin Scope
 * passed to invoke. ScopeDefinitions implements the two-argument function type from Scope and
 * DefinitionParameters to ViewModel, so an instance can go wherever such a function is expected
 * and be called any number of times. Control goes from invoke into a when on id, and the chosen
 * branch evaluates its argument lookups left to right, one lookup per argument, then calls the
 * constructor. Every lookup applies the same type test to pick between scope.b and
 * CommonHelpers.resolveViewModel. Apart from id, no state is kept between calls, and the
 * DefinitionParameters argument is never read.
 */
package app.di3

import analytics.AnalyticsTrackerWrapper
import selectaccount.AccountLoader as AccountSelectionSource
import storage.KeyValueStore as ApiService
import app.viewmodel.AuthViewModel
import app.charging.ProfileDisplayMapper
import app.fleet.ui.ReimbursementValidator
import app.helpers.Asset
import app.helpers.CommonHelpers
import legaldocumentui.StoreEmpty as RalnoNorSource
import app.payments.card.CardUiMapper
import app.registration.ui.CountryResidenceFilter
import analytics.AnalyticsTracker as ReceiptsSource
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Z_2
import androidx.lifecycle.m0_2
import mainscreen.MainScreenViewModel
import paymentcard.PaymentCardTextProvider as CompletionSource
import definitions.DefinitionParameters
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.invoice.InvoiceStateHolder
import fi.melranex.features.odometer.OdometerSettingsViewModel
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.features.ixretra.fleetaccount.HomeSetupFleetReimbursementViewModel
import fi.melranex.features.profile.deleteaccount.DeleteAccountSuccessViewModel
import fi.melranex.features.profile.deleteaccount.DeleteAccountViewModel
import fi.melranex.features.profile.fragment.settings.ProfileSettingsFiltersViewModel
import fi.melranex.features.profile.fragment.settings.notifications.info.NotificationsInfoViewModel
import fi.melranex.features.profile.fragment.settings.notifications.settings.NotificationsSettingsViewModel
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.receipts.ReceiptsListViewModel
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailViewModel
import fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.alravia.stationdetails.model.EvseViewModel
import fi.melranex.features.alravia.stationdetails.model.PriceViewModel
import fi.melranex.features.qr.ScannedEvseDisplayableMapper
import fi.melranex.features.qr.ScannedEvseResultViewModel
import fi.melranex.features.summary.RatingViewModel
import fi.melranex.features.v2g.V2gLogic
import fi.melranex.features.firebase.token.FirebaseTokenViewModel
import fi.melranex.logic.DefaultLocationLogic
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.logic.charging.RequestChargeStatus
import fi.melranex.refactor.authentication.AuthenticationForgottenPasswordViewModel
import fi.melranex.refactor.authentication.AuthenticationSelectAccountViewModel
import fi.melranex.refactor.ralnonor.LegalDocumentViewModel
import fi.melranex.refactor.payment.AddPaymentCardViewModel
import fi.melranex.refactor.registration.addvoucher.RegistrationAddVoucherViewModel
import fi.melranex.refactor.registration.basicdetail.RegistrationBasicDetailsViewModel
import fi.melranex.refactor.registration.chargecountryselection.RegistrationCountrySelectionViewModel
import fi.melranex.refactor.registration.completescreen.RegistrationCompleteViewModel
import fi.melranex.refactor.registration.createpassword.RegistrationCreatePasswordViewModel
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel
import fi.melranex.refactor.registration.servicedescription.RegistrationServiceDescriptionViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.PushPermissionViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RequestDeleteAccount
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.RequestLogout as AuthManager
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.favourites.domain.RequestAddFavourite
import fi.melranex.sharedlogic.feature.favourites.domain.RetrieveFavourites
import fi.melranex.sharedlogic.feature.firebase.domain.GetUserNotificationsStatus
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards.GetAddPaymentCardUrlUseCase
import fi.melranex.sharedlogic.refactored.domain.usecase.ixretra.GetHomeChargersUseCase
import fi.melranex.sharedlogic.refactored.domain.usecase.ixretra.SubmitFleetReimbursementDataUseCase
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipt
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipts
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import app.activityresult.HostBinding as ScopedInstance
import datasource.NotificationsStatusDataSource as NotificationInfoSource
import datasource.NotificationsStatusDataSource as NotificationSettingsSource
import storage.PreferencesStore as NotificationStateSource
import fi.melranex.di.koin.b
import org.koin.core.scope.Scope
import fi.melranex.features.payment.AddCardViewModel as PaymentCardSource
import plain.PlainViewModel
import app.nav.NavigationHolder as PaymentCardProvider
import errors.SearchBaseBinding as ReceiptsProvider
import repository.wrappers.AnalyticsRef
import repository.wrappers.ChargeRepositoryRef
import repository.wrappers.DeviceRepositoryRef
import repository.wrappers.DeviceStateSource
import repository.wrappers.RegisterCallbackUseCase
import repository.wrappers.SaveTokenUseCase
import repository.wrappers.SessionRepositoryRef
import repository.wrappers.SettingsRepositoryRef
import repository.wrappers.UserRepositoryRef
import repository.wrappers.VehicleRepository
import simple.SimpleViewModel
import standalone.StandaloneViewModel
import stationinfo.StationInfoSource
import station.StationSearchUseCase as StationSource
import store.ChargeSessionStore
import store.ChargeStationStore
import tariffs.weakly.ui.TariffCellMapper
import tariffs.weakly.ui.WeaklyTariffsCellsMapper

// Dependencies marked as scoped instances, or that are not view models, are taken from the scope;
// other view models are resolved as view models.
class ScopeDefinitions(@JvmField val id: Int) : Function2<Scope, DefinitionParameters, ViewModel> {
    /**
     * Each call ends in a constructor call, so every call returns a newly built object and nothing
     * is cached here; reusing a built view model is up to whatever holds the result. parameters is
     * not read in any branch, so values a caller passes through it never reach a constructor, and
     * every argument has to come from scope. The declared ViewModel return type means the class
     * built in every branch of the when below must be a ViewModel subtype for this to compile.
     * That includes ConnectorViewModel, EvseViewModel and PriceViewModel, which are imported from
     * a model package.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ViewModel {
        // Ids 0 to 28 each name one class, and any other value falls to else and builds a
        // RegistrationCreatePasswordViewModel. For example, id 29 or id -1 gives that class with
        // its six lookups. An unknown id therefore produces no error, only a possibly unexpected
        // class. A new view model needs its own numbered branch, because else is already taken.
        // The when is used as an expression, so the value of the chosen branch is what invoke
        // returns.
        return when (id) {
            // Ids 0, 1 and 3 are the only branches with no arguments, so they make no lookup in
            // scope and the type test below never runs for them.
            0 -> {
                // Neither scope nor parameters reaches this object. Each invoke with id 0 gives a
                // new StandaloneViewModel built only from its own constructor.
                StandaloneViewModel()
            }

            // Id 1 behaves like id 0: it makes no lookup, and the result does not depend on the
            // scope passed in.
            1 -> {
                // SimpleViewModel is built with an empty argument list. Moving it to a constructor
                // with parameters would mean adding lookups here in the same form as the other
                // branches.
                SimpleViewModel()
            }

            // Id 2 takes one dependency, the type imported as AuthManager, which is an alias for
            // RequestLogout. Ids 8 and 23 request the same type under the same alias, so the path
            // chosen for RequestLogout is shared by all three branches.
            2 -> {
                // This lone argument shows the rule every argument in this when follows.
                // ScopedInstance::class.java.isAssignableFrom(X) is true when X is ScopedInstance
                // or extends or implements it, and the ViewModel test works the same way. Traced
                // for AuthManager: if it extends neither, the test is false || !false, which is
                // true, so scope.b(null, AuthManager::class, null) runs. If it extends ViewModel
                // only, false || !true is false, so CommonHelpers.resolveViewModel runs. If it
                // extends both, the first operand is already true and scope.b runs.
                AuthViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(AuthManager::class.java) || !ViewModel::class.java.isAssignableFrom(
                            AuthManager::class.java
                        )
                    ) scope.b(null, AuthManager::class, null) else CommonHelpers.resolveViewModel(
                        scope, AuthManager::class
                    )
                )
            }

            // Id 3 is the third no-argument branch, so a lookup problem in scope cannot stop it
            // from building at this point.
            3 -> {
                // PlainViewModel is built fresh on each call with no input from scope.
                PlainViewModel()
            }

            // Id 4 makes a single lookup, for RequestChargeStatus. No other branch requests that
            // type.
            4 -> {
                // The test reads only class literals, so RequestChargeStatus takes the same path
                // on every call. It goes to scope.b unless it is a ViewModel subtype that is not
                // also a ScopedInstance subtype. Changing its supertypes later silently moves it
                // to the other path without any edit here.
                MainScreenViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(RequestChargeStatus::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RequestChargeStatus::class.java
                        )
                    ) scope.b(
                        null, RequestChargeStatus::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RequestChargeStatus::class)
                )
            }

            // Id 5 makes three lookups. SettingsRepositoryRef is requested only here.
            // DeviceStateSource is also requested by ids 9, 25, 27, 28 and else, and
            // RegisterCallbackUseCase by ids 11, 25, 26, 27, 28 and else.
            5 -> {
                // The three arguments are evaluated in the order written, SettingsRepositoryRef
                // first. If any lookup throws, the later ones are not made and
                // RegistrationAddVoucherViewModel is not constructed. Kotlin binds these arguments
                // by position, so if the constructor's parameters are reordered, these expressions
                // must be reordered to match.
                RegistrationAddVoucherViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(SettingsRepositoryRef::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SettingsRepositoryRef::class.java
                        )
                    ) scope.b(
                        null, SettingsRepositoryRef::class, null
                    ) else CommonHelpers.resolveViewModel(scope, SettingsRepositoryRef::class),
                    if (ScopedInstance::class.java.isAssignableFrom(DeviceStateSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            DeviceStateSource::class.java
                        )
                    ) scope.b(null, DeviceStateSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, DeviceStateSource::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(RegisterCallbackUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RegisterCallbackUseCase::class.java
                        )
                    ) scope.b(
                        null, RegisterCallbackUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RegisterCallbackUseCase::class)
                )
            }

            // Id 6 makes seven lookups. It shares RetrieveSellerAssets with id 22, AnalyticsRef
            // appears only here, and NavigationViewModel is the last argument, as it is in most
            // branches that request it.
            6 -> {
                // The first argument is Z_2, which is also requested by ids 7, 17 and 18 at
                // different positions. AccountSelectionSource is an alias for
                // selectaccount.AccountLoader, so changes to how AccountLoader is provided reach
                // this argument. Lookups run in the written order: Z_2, AccountSelectionSource,
                // BrandResources, RetrieveUser, RetrieveSellerAssets, AnalyticsRef,
                // NavigationViewModel.
                AuthenticationSelectAccountViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(Z_2::class.java) || !ViewModel::class.java.isAssignableFrom(
                            Z_2::class.java
                        )
                    ) scope.b(null, Z_2::class, null) else CommonHelpers.resolveViewModel(
                        scope, Z_2::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(AccountSelectionSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            AccountSelectionSource::class.java
                        )
                    ) scope.b(
                        null, AccountSelectionSource::class, null
                    ) else CommonHelpers.resolveViewModel(scope, AccountSelectionSource::class),
                    if (ScopedInstance::class.java.isAssignableFrom(BrandResources::class.java) || !ViewModel::class.java.isAssignableFrom(
                            BrandResources::class.java
                        )
                    ) scope.b(
                        null, BrandResources::class, null
                    ) else CommonHelpers.resolveViewModel(scope, BrandResources::class),
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveUser::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RetrieveUser::class.java
                        )
                    ) scope.b(
                        null, RetrieveUser::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RetrieveUser::class),
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveSellerAssets::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RetrieveSellerAssets::class.java
                        )
                    ) scope.b(null, RetrieveSellerAssets::class, null) else CommonHelpers.resolveViewModel(
                        scope, RetrieveSellerAssets::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(AnalyticsRef::class.java) || !ViewModel::class.java.isAssignableFrom(
                            AnalyticsRef::class.java
                        )
                    ) scope.b(null, AnalyticsRef::class, null) else CommonHelpers.resolveViewModel(
                        scope, AnalyticsRef::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    )
                )
            }

            // Id 7 makes six lookups. ChargeStationStore and ChargeSessionStore are requested only
            // in this branch, and they are the first two arguments.
            7 -> {
                // Z_2 comes last here, while id 6 puts it first. Each expression must stay in the
                // position of the constructor parameter it feeds, not in a common order across
                // branches. SolidLoadingClicks is also requested by ids 22 and 26.
                AuthenticationForgottenPasswordViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(ChargeStationStore::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ChargeStationStore::class.java
                        )
                    ) scope.b(
                        null, ChargeStationStore::class, null
                    ) else CommonHelpers.resolveViewModel(scope, ChargeStationStore::class),
                    if (ScopedInstance::class.java.isAssignableFrom(ChargeSessionStore::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ChargeSessionStore::class.java
                        )
                    ) scope.b(
                        null, ChargeSessionStore::class, null
                    ) else CommonHelpers.resolveViewModel(scope, ChargeSessionStore::class),
                    if (ScopedInstance::class.java.isAssignableFrom(BrandResources::class.java) || !ViewModel::class.java.isAssignableFrom(
                            BrandResources::class.java
                        )
                    ) scope.b(
                        null, BrandResources::class, null
                    ) else CommonHelpers.resolveViewModel(scope, BrandResources::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(SolidLoadingClicks::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SolidLoadingClicks::class.java
                        )
                    ) scope.b(null, SolidLoadingClicks::class, null) else CommonHelpers.resolveViewModel(
                        scope, SolidLoadingClicks::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(Z_2::class.java) || !ViewModel::class.java.isAssignableFrom(
                            Z_2::class.java
                        )
                    ) scope.b(null, Z_2::class, null) else CommonHelpers.resolveViewModel(
                        scope, Z_2::class
                    )
                )
            }

            // Id 8 makes five lookups. RalnoNorSource is an alias for legaldocumentui.StoreEmpty.
            // The branch also requests RetrieveUser as ids 6, 13, 17 and 22 do, AuthManager as ids
            // 2 and 23 do, and RequestUpdateProfile, which no other branch requests.
            8 -> {
                // A failure to resolve RalnoNorSource, the first argument, stops
                // construction before any of the other four is resolved.
                LegalDocumentViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(RalnoNorSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RalnoNorSource::class.java
                        )
                    ) scope.b(null, RalnoNorSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, RalnoNorSource::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveUser::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RetrieveUser::class.java
                        )
                    ) scope.b(
                        null, RetrieveUser::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RetrieveUser::class),
                    if (ScopedInstance::class.java.isAssignableFrom(RequestUpdateProfile::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RequestUpdateProfile::class.java
                        )
                    ) scope.b(null, RequestUpdateProfile::class, null) else CommonHelpers.resolveViewModel(
                        scope, RequestUpdateProfile::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(AuthManager::class.java) || !ViewModel::class.java.isAssignableFrom(
                            AuthManager::class.java
                        )
                    ) scope.b(null, AuthManager::class, null) else CommonHelpers.resolveViewModel(
                        scope, AuthManager::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    )
                )
            }

            // Id 9 makes four lookups. SessionRepositoryRef is shared only with id 27.
            // CompletionSource is an alias for paymentcard.PaymentCardTextProvider and is
            // requested nowhere else.
            9 -> {
                // DeviceStateSource is looked up first and NavigationViewModel last. If either the
                // ScopedInstance test or the ViewModel test changes for one of these types, the
                // path changes in every branch that requests it, not just here.
                RegistrationCompleteViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(DeviceStateSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            DeviceStateSource::class.java
                        )
                    ) scope.b(null, DeviceStateSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, DeviceStateSource::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(SessionRepositoryRef::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SessionRepositoryRef::class.java
                        )
                    ) scope.b(
                        null, SessionRepositoryRef::class, null
                    ) else CommonHelpers.resolveViewModel(scope, SessionRepositoryRef::class),
                    if (ScopedInstance::class.java.isAssignableFrom(CompletionSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            CompletionSource::class.java
                        )
                    ) scope.b(null, CompletionSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, CompletionSource::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    )
                )
            }

            // Id 10 makes one lookup, UserPreferencesFlows, written in the three-way if form
            // instead of the two-operand test.
            10 -> {
                // The three-way form picks the same path as S || !V, where S is the ScopedInstance
                // test and V the ViewModel test. If S is true, scope.b runs. If S is false and V
                // is true, resolveViewModel runs. If both are false, scope.b runs. The two
                // spellings can replace each other without changing behavior, which is why
                // UserPreferencesFlows takes the same path here as in ids 18, 21, 25 and 27, where
                // the short form is used.
                OdometerSettingsViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) scope.b(
                        null, UserPreferencesFlows::class, null
                    ) else if (ViewModel::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) CommonHelpers.resolveViewModel(
                        scope, UserPreferencesFlows::class
                    ) else scope.b(null, UserPreferencesFlows::class, null)
                )
            }

            // Id 11 makes seven lookups. Two of them are aliases whose names do not match their
            // targets: PaymentCardSource is fi.melranex.features.payment.AddCardViewModel, and
            // PaymentCardProvider is app.nav.NavigationHolder.
            11 -> {
                // Going by the imports, PaymentCardSource names a class called AddCardViewModel.
                // Its lookup goes to resolveViewModel only if that class extends ViewModel and not
                // ScopedInstance, so the path depends on its supertypes, not its name.
                // GetAddPaymentCardUrlUseCase is requested only here, and AnalyticsTrackerWrapper
                // also by ids 17 and 21.
                AddPaymentCardViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(GetAddPaymentCardUrlUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            GetAddPaymentCardUrlUseCase::class.java
                        )
                    ) scope.b(
                        null, GetAddPaymentCardUrlUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, GetAddPaymentCardUrlUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(RegisterCallbackUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RegisterCallbackUseCase::class.java
                        )
                    ) scope.b(
                        null, RegisterCallbackUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RegisterCallbackUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(PaymentCardSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            PaymentCardSource::class.java
                        )
                    ) scope.b(null, PaymentCardSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, PaymentCardSource::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(AnalyticsTrackerWrapper::class.java) || !ViewModel::class.java.isAssignableFrom(
                            AnalyticsTrackerWrapper::class.java
                        )
                    ) scope.b(
                        null, AnalyticsTrackerWrapper::class, null
                    ) else CommonHelpers.resolveViewModel(scope, AnalyticsTrackerWrapper::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(BrandResources::class.java) || !ViewModel::class.java.isAssignableFrom(
                            BrandResources::class.java
                        )
                    ) scope.b(
                        null, BrandResources::class, null
                    ) else CommonHelpers.resolveViewModel(scope, BrandResources::class),
                    if (ScopedInstance::class.java.isAssignableFrom(PaymentCardProvider::class.java) || !ViewModel::class.java.isAssignableFrom(
                            PaymentCardProvider::class.java
                        )
                    ) scope.b(null, PaymentCardProvider::class, null) else CommonHelpers.resolveViewModel(
                        scope, PaymentCardProvider::class
                    )
                )
            }

            // Id 12 makes seven lookups. The first four, GetHomeChargersUseCase,
            // SubmitFleetReimbursementDataUseCase, ReimbursementValidator and HomeLogic, are
            // requested by no other branch.
            12 -> {
                // The last three arguments, BrandResources, NavigationViewModel and
                // SupportViewModel, are requested by many branches. SupportViewModel also appears
                // in ids 17, 18 and 26. Each of the seven is evaluated before the constructor
                // runs, in the written order.
                HomeSetupFleetReimbursementViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(GetHomeChargersUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            GetHomeChargersUseCase::class.java
                        )
                    ) scope.b(
                        null, GetHomeChargersUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, GetHomeChargersUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(SubmitFleetReimbursementDataUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SubmitFleetReimbursementDataUseCase::class.java
                        )
                    ) scope.b(
                        null, SubmitFleetReimbursementDataUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, SubmitFleetReimbursementDataUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(ReimbursementValidator::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ReimbursementValidator::class.java
                        )
                    ) scope.b(
                        null, ReimbursementValidator::class, null
                    ) else CommonHelpers.resolveViewModel(scope, ReimbursementValidator::class),
                    if (ScopedInstance::class.java.isAssignableFrom(HomeLogic::class.java) || !ViewModel::class.java.isAssignableFrom(
                            HomeLogic::class.java
                        )
                    ) scope.b(null, HomeLogic::class, null) else CommonHelpers.resolveViewModel(
                        scope, HomeLogic::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(BrandResources::class.java) || !ViewModel::class.java.isAssignableFrom(
                            BrandResources::class.java
                        )
                    ) scope.b(
                        null, BrandResources::class, null
                    ) else CommonHelpers.resolveViewModel(scope, BrandResources::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(SupportViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SupportViewModel::class.java
                        )
                    ) scope.b(null, SupportViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, SupportViewModel::class
                    )
                )
            }

            // Id 13 makes nine lookups. RetrieveReceipts and RetrieveReceipt are two separate
            // types, each looked up on its own, so providing one does not provide the other.
            13 -> {
                // ReceiptsSource is an alias for analytics.AnalyticsTracker, which is a different
                // class from the AnalyticsTrackerWrapper requested by ids 11, 17 and 21.
                // ReceiptsProvider is an alias for errors.SearchBaseBinding. Asset is requested
                // only here. IsLoggedInUseCase comes fifth, and it is shared with ids 14, 17 and
                // 18.
                ReceiptsListViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveReceipts::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RetrieveReceipts::class.java
                        )
                    ) scope.b(
                        null, RetrieveReceipts::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RetrieveReceipts::class),
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveReceipt::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RetrieveReceipt::class.java
                        )
                    ) scope.b(
                        null, RetrieveReceipt::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RetrieveReceipt::class),
                    if (ScopedInstance::class.java.isAssignableFrom(ReceiptsSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ReceiptsSource::class.java
                        )
                    ) scope.b(
                        null, ReceiptsSource::class, null
                    ) else CommonHelpers.resolveViewModel(scope, ReceiptsSource::class),
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveUser::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RetrieveUser::class.java
                        )
                    ) scope.b(
                        null, RetrieveUser::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RetrieveUser::class),
                    if (ScopedInstance::class.java.isAssignableFrom(IsLoggedInUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            IsLoggedInUseCase::class.java
                        )
                    ) scope.b(
                        null, IsLoggedInUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, IsLoggedInUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(Asset::class.java) || !ViewModel::class.java.isAssignableFrom(
                            Asset::class.java
                        )
                    ) scope.b(null, Asset::class, null) else CommonHelpers.resolveViewModel(
                        scope, Asset::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(BrandResources::class.java) || !ViewModel::class.java.isAssignableFrom(
                            BrandResources::class.java
                        )
                    ) scope.b(
                        null, BrandResources::class, null
                    ) else CommonHelpers.resolveViewModel(scope, BrandResources::class),
                    if (ScopedInstance::class.java.isAssignableFrom(ReceiptsProvider::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ReceiptsProvider::class.java
                        )
                    ) scope.b(
                        null, ReceiptsProvider::class, null
                    ) else CommonHelpers.resolveViewModel(scope, ReceiptsProvider::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    )
                )
            }

            // Id 14 makes six lookups. TariffCellMapper is requested only here,
            // WeaklyTariffsCellsMapper also by id 16, ChargeLogic also by ids 17, 18 and 22, and
            // RetrieveReservations also by id 15.
            14 -> {
                // BrandResources is the first argument here, while most branches put it near the
                // end. That order is set by ConnectorViewModel's own parameter list. This branch
                // does not request NavigationViewModel.
                ConnectorViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(BrandResources::class.java) || !ViewModel::class.java.isAssignableFrom(
                            BrandResources::class.java
                        )
                    ) scope.b(
                        null, BrandResources::class, null
                    ) else CommonHelpers.resolveViewModel(scope, BrandResources::class),
                    if (ScopedInstance::class.java.isAssignableFrom(IsLoggedInUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            IsLoggedInUseCase::class.java
                        )
                    ) scope.b(
                        null, IsLoggedInUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, IsLoggedInUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(WeaklyTariffsCellsMapper::class.java) || !ViewModel::class.java.isAssignableFrom(
                            WeaklyTariffsCellsMapper::class.java
                        )
                    ) scope.b(
                        null, WeaklyTariffsCellsMapper::class, null
                    ) else CommonHelpers.resolveViewModel(scope, WeaklyTariffsCellsMapper::class),
                    if (ScopedInstance::class.java.isAssignableFrom(TariffCellMapper::class.java) || !ViewModel::class.java.isAssignableFrom(
                            TariffCellMapper::class.java
                        )
                    ) scope.b(
                        null, TariffCellMapper::class, null
                    ) else CommonHelpers.resolveViewModel(scope, TariffCellMapper::class),
                    if (ScopedInstance::class.java.isAssignableFrom(ChargeLogic::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ChargeLogic::class.java
                        )
                    ) scope.b(null, ChargeLogic::class, null) else CommonHelpers.resolveViewModel(
                        scope, ChargeLogic::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveReservations::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RetrieveReservations::class.java
                        )
                    ) scope.b(
                        null, RetrieveReservations::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RetrieveReservations::class)
                )
            }

            // Id 15 makes one lookup, RetrieveReservations, the same type id 14 requests last.
            15 -> {
                // EvseViewModel takes only RetrieveReservations. It goes to scope.b unless
                // RetrieveReservations extends ViewModel without extending ScopedInstance.
                EvseViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveReservations::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RetrieveReservations::class.java
                        )
                    ) scope.b(
                        null, RetrieveReservations::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RetrieveReservations::class)
                )
            }

            // Id 16 makes three lookups. WeaklyTariffsCellsMapper comes first, as with id 14 it
            // shares the tariff mapper type, and m0_2 comes last.
            16 -> {
                // m0_2 is also requested by ids 17 and 18. In id 17 it is written in the three-way
                // form, which chooses the same path as the short test used here.
                PriceViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(WeaklyTariffsCellsMapper::class.java) || !ViewModel::class.java.isAssignableFrom(
                            WeaklyTariffsCellsMapper::class.java
                        )
                    ) scope.b(
                        null, WeaklyTariffsCellsMapper::class, null
                    ) else CommonHelpers.resolveViewModel(scope, WeaklyTariffsCellsMapper::class),
                    if (ScopedInstance::class.java.isAssignableFrom(BrandResources::class.java) || !ViewModel::class.java.isAssignableFrom(
                            BrandResources::class.java
                        )
                    ) scope.b(
                        null, BrandResources::class, null
                    ) else CommonHelpers.resolveViewModel(scope, BrandResources::class),
                    if (ScopedInstance::class.java.isAssignableFrom(m0_2::class.java) || !ViewModel::class.java.isAssignableFrom(
                            m0_2::class.java
                        )
                    ) scope.b(null, m0_2::class, null) else CommonHelpers.resolveViewModel(
                        scope, m0_2::class
                    )
                )
            }

            // Id 17 has the longest argument list in this when: twenty-two lookups, made in the
            // written order before StationDetailViewModel is constructed. If any one throws, the
            // objects already obtained for the earlier arguments are left unused and no view model
            // is returned.
            17 -> {
                // Arguments 13 to 18, IsLoggedInUseCase through m0_2, use the three-way form, and
                // the other sixteen use the short test. Both forms choose identical paths, so the
                // mix does not change behavior. Types requested only here are
                // StationDisplayableMapper, RetrieveFavourites, RequestAddFavourite, StationSource
                // (an alias for station.StationSearchUseCase), DefaultLocationLogic,
                // RetrieveOtpPaymentMethods, V2gLogic, InvoiceStateHolder, StationInfoSource and
                // RetrieveResourceStrings.
                StationDetailViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(Z_2::class.java) || !ViewModel::class.java.isAssignableFrom(
                            Z_2::class.java
                        )
                    ) scope.b(null, Z_2::class, null) else CommonHelpers.resolveViewModel(
                        scope, Z_2::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(AnalyticsTrackerWrapper::class.java) || !ViewModel::class.java.isAssignableFrom(
                            AnalyticsTrackerWrapper::class.java
                        )
                    ) scope.b(
                        null, AnalyticsTrackerWrapper::class, null
                    ) else CommonHelpers.resolveViewModel(scope, AnalyticsTrackerWrapper::class),
                    if (ScopedInstance::class.java.isAssignableFrom(PaymentCardsLogic::class.java) || !ViewModel::class.java.isAssignableFrom(
                            PaymentCardsLogic::class.java
                        )
                    ) scope.b(
                        null, PaymentCardsLogic::class, null
                    ) else CommonHelpers.resolveViewModel(scope, PaymentCardsLogic::class),
                    if (ScopedInstance::class.java.isAssignableFrom(StationDisplayableMapper::class.java) || !ViewModel::class.java.isAssignableFrom(
                            StationDisplayableMapper::class.java
                        )
                    ) scope.b(
                        null, StationDisplayableMapper::class, null
                    ) else CommonHelpers.resolveViewModel(scope, StationDisplayableMapper::class),
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveFavourites::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RetrieveFavourites::class.java
                        )
                    ) scope.b(
                        null, RetrieveFavourites::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RetrieveFavourites::class),
                    if (ScopedInstance::class.java.isAssignableFrom(RequestAddFavourite::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RequestAddFavourite::class.java
                        )
                    ) scope.b(
                        null, RequestAddFavourite::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RequestAddFavourite::class),
                    if (ScopedInstance::class.java.isAssignableFrom(StationSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            StationSource::class.java
                        )
                    ) scope.b(
                        null, StationSource::class, null
                    ) else CommonHelpers.resolveViewModel(scope, StationSource::class),
                    if (ScopedInstance::class.java.isAssignableFrom(ChargeLogic::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ChargeLogic::class.java
                        )
                    ) scope.b(null, ChargeLogic::class, null) else CommonHelpers.resolveViewModel(
                        scope, ChargeLogic::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(DefaultLocationLogic::class.java) || !ViewModel::class.java.isAssignableFrom(
                            DefaultLocationLogic::class.java
                        )
                    ) scope.b(
                        null, DefaultLocationLogic::class, null
                    ) else CommonHelpers.resolveViewModel(scope, DefaultLocationLogic::class),
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveOtpPaymentMethods::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RetrieveOtpPaymentMethods::class.java
                        )
                    ) scope.b(
                        null, RetrieveOtpPaymentMethods::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RetrieveOtpPaymentMethods::class),
                    if (ScopedInstance::class.java.isAssignableFrom(V2gLogic::class.java) || !ViewModel::class.java.isAssignableFrom(
                            V2gLogic::class.java
                        )
                    ) scope.b(null, V2gLogic::class, null) else CommonHelpers.resolveViewModel(
                        scope, V2gLogic::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(InvoiceStateHolder::class.java) || !ViewModel::class.java.isAssignableFrom(
                            InvoiceStateHolder::class.java
                        )
                    ) scope.b(
                        null, InvoiceStateHolder::class, null
                    ) else CommonHelpers.resolveViewModel(scope, InvoiceStateHolder::class),
                    if (ScopedInstance::class.java.isAssignableFrom(IsLoggedInUseCase::class.java)) scope.b(
                        null, IsLoggedInUseCase::class, null
                    ) else if (ViewModel::class.java.isAssignableFrom(IsLoggedInUseCase::class.java)) CommonHelpers.resolveViewModel(
                        scope, IsLoggedInUseCase::class
                    ) else scope.b(null, IsLoggedInUseCase::class, null),
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveUser::class.java)) scope.b(
                        null, RetrieveUser::class, null
                    ) else if (ViewModel::class.java.isAssignableFrom(RetrieveUser::class.java)) CommonHelpers.resolveViewModel(
                        scope, RetrieveUser::class
                    ) else scope.b(null, RetrieveUser::class, null),
                    if (ScopedInstance::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) scope.b(
                        null, UserPreferencesFlows::class, null
                    ) else if (ViewModel::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) CommonHelpers.resolveViewModel(
                        scope, UserPreferencesFlows::class
                    ) else scope.b(null, UserPreferencesFlows::class, null),
                    if (ScopedInstance::class.java.isAssignableFrom(AccountInfoLogic::class.java)) scope.b(
                        null, AccountInfoLogic::class, null
                    ) else if (ViewModel::class.java.isAssignableFrom(AccountInfoLogic::class.java)) CommonHelpers.resolveViewModel(
                        scope, AccountInfoLogic::class
                    ) else scope.b(null, AccountInfoLogic::class, null),
                    if (ScopedInstance::class.java.isAssignableFrom(BrandResources::class.java)) scope.b(
                        null, BrandResources::class, null
                    ) else if (ViewModel::class.java.isAssignableFrom(BrandResources::class.java)) CommonHelpers.resolveViewModel(
                        scope, BrandResources::class
                    ) else scope.b(null, BrandResources::class, null),
                    if (ScopedInstance::class.java.isAssignableFrom(m0_2::class.java)) scope.b(
                        null, m0_2::class, null
                    ) else if (ViewModel::class.java.isAssignableFrom(m0_2::class.java)) CommonHelpers.resolveViewModel(
                        scope, m0_2::class
                    ) else scope.b(null, m0_2::class, null),
                    if (ScopedInstance::class.java.isAssignableFrom(StationInfoSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            StationInfoSource::class.java
                        )
                    ) scope.b(null, StationInfoSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, StationInfoSource::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveResourceStrings::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RetrieveResourceStrings::class.java
                        )
                    ) scope.b(
                        null, RetrieveResourceStrings::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RetrieveResourceStrings::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(SupportViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SupportViewModel::class.java
                        )
                    ) scope.b(null, SupportViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, SupportViewModel::class
                    )
                )
            }

            // Id 18 makes eleven lookups. It starts with ChargeLogic and
            // ScannedEvseDisplayableMapper, and the mapper is requested nowhere else.
            18 -> {
                // CardUiMapper is shared with id 22. PriceFormatter, the last argument, is
                // requested only here. Z_2 and m0_2 both appear here, at the tenth and fourth
                // positions. Keeping each expression at its constructor parameter's position
                // matters more than keeping these expressions grouped.
                ScannedEvseResultViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(ChargeLogic::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ChargeLogic::class.java
                        )
                    ) scope.b(null, ChargeLogic::class, null) else CommonHelpers.resolveViewModel(
                        scope, ChargeLogic::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(ScannedEvseDisplayableMapper::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ScannedEvseDisplayableMapper::class.java
                        )
                    ) scope.b(
                        null, ScannedEvseDisplayableMapper::class, null
                    ) else CommonHelpers.resolveViewModel(scope, ScannedEvseDisplayableMapper::class),
                    if (ScopedInstance::class.java.isAssignableFrom(BrandResources::class.java) || !ViewModel::class.java.isAssignableFrom(
                            BrandResources::class.java
                        )
                    ) scope.b(
                        null, BrandResources::class, null
                    ) else CommonHelpers.resolveViewModel(scope, BrandResources::class),
                    if (ScopedInstance::class.java.isAssignableFrom(m0_2::class.java) || !ViewModel::class.java.isAssignableFrom(
                            m0_2::class.java
                        )
                    ) scope.b(null, m0_2::class, null) else CommonHelpers.resolveViewModel(
                        scope, m0_2::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(IsLoggedInUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            IsLoggedInUseCase::class.java
                        )
                    ) scope.b(
                        null, IsLoggedInUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, IsLoggedInUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(UserPreferencesFlows::class.java) || !ViewModel::class.java.isAssignableFrom(
                            UserPreferencesFlows::class.java
                        )
                    ) scope.b(
                        null, UserPreferencesFlows::class, null
                    ) else CommonHelpers.resolveViewModel(scope, UserPreferencesFlows::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(SupportViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SupportViewModel::class.java
                        )
                    ) scope.b(
                        null, SupportViewModel::class, null
                    ) else CommonHelpers.resolveViewModel(scope, SupportViewModel::class),
                    if (ScopedInstance::class.java.isAssignableFrom(CardUiMapper::class.java) || !ViewModel::class.java.isAssignableFrom(
                            CardUiMapper::class.java
                        )
                    ) scope.b(null, CardUiMapper::class, null) else CommonHelpers.resolveViewModel(
                        scope, CardUiMapper::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(Z_2::class.java) || !ViewModel::class.java.isAssignableFrom(
                            Z_2::class.java
                        )
                    ) scope.b(null, Z_2::class, null) else CommonHelpers.resolveViewModel(
                        scope, Z_2::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(PriceFormatter::class.java) || !ViewModel::class.java.isAssignableFrom(
                            PriceFormatter::class.java
                        )
                    ) scope.b(null, PriceFormatter::class, null) else CommonHelpers.resolveViewModel(
                        scope, PriceFormatter::class
                    )
                )
            }

            // Id 19 makes six lookups. NotificationSettingsSource is an alias for
            // datasource.NotificationsStatusDataSource, the same class that id 20 imports as
            // NotificationInfoSource, so both branches request one type under two names.
            19 -> {
                // NotificationStateSource is an alias for storage.PreferencesStore, a different
                // class from NotificationSettingsSource despite the similar names.
                // FirebaseTokenViewModel and PushPermissionViewModel are requested only by this
                // branch and id 20. GetUserNotificationsStatus is requested only here.
                NotificationsSettingsViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(NotificationSettingsSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NotificationSettingsSource::class.java
                        )
                    ) scope.b(null, NotificationSettingsSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, NotificationSettingsSource::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(FirebaseTokenViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            FirebaseTokenViewModel::class.java
                        )
                    ) scope.b(null, FirebaseTokenViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, FirebaseTokenViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(PushPermissionViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            PushPermissionViewModel::class.java
                        )
                    ) scope.b(null, PushPermissionViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, PushPermissionViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(GetUserNotificationsStatus::class.java) || !ViewModel::class.java.isAssignableFrom(
                            GetUserNotificationsStatus::class.java
                        )
                    ) scope.b(null, GetUserNotificationsStatus::class, null) else CommonHelpers.resolveViewModel(
                        scope, GetUserNotificationsStatus::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(NotificationStateSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NotificationStateSource::class.java
                        )
                    ) scope.b(null, NotificationStateSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, NotificationStateSource::class
                    )
                )
            }

            // Id 20 makes seven lookups. Its first, UserPreferencesFlows, uses the three-way form,
            // and the other six use the short test.
            20 -> {
                // NotificationInfoSource resolves the same class as id 19's first argument,
                // because both aliases point at datasource.NotificationsStatusDataSource, so any
                // path change for that class applies to both. AccountInfoLogic is shared only with
                // id 17.
                NotificationsInfoViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) scope.b(
                        null, UserPreferencesFlows::class, null
                    ) else if (ViewModel::class.java.isAssignableFrom(UserPreferencesFlows::class.java)) CommonHelpers.resolveViewModel(
                        scope, UserPreferencesFlows::class
                    ) else scope.b(null, UserPreferencesFlows::class, null),
                    if (ScopedInstance::class.java.isAssignableFrom(AccountInfoLogic::class.java) || !ViewModel::class.java.isAssignableFrom(
                            AccountInfoLogic::class.java
                        )
                    ) scope.b(
                        null, AccountInfoLogic::class, null
                    ) else CommonHelpers.resolveViewModel(scope, AccountInfoLogic::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NotificationInfoSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NotificationInfoSource::class.java
                        )
                    ) scope.b(null, NotificationInfoSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, NotificationInfoSource::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(FirebaseTokenViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            FirebaseTokenViewModel::class.java
                        )
                    ) scope.b(null, FirebaseTokenViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, FirebaseTokenViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(PushPermissionViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            PushPermissionViewModel::class.java
                        )
                    ) scope.b(null, PushPermissionViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, PushPermissionViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(NotificationStateSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NotificationStateSource::class.java
                        )
                    ) scope.b(null, NotificationStateSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, NotificationStateSource::class
                    )
                )
            }

            // Id 21 makes three lookups: AnalyticsTrackerWrapper, UserPreferencesFlows and
            // NavigationViewModel.
            21 -> {
                // UserPreferencesFlows uses the short test here and the three-way form in id 10.
                // By the equivalence traced there, it reaches the same call in both branches.
                ProfileSettingsFiltersViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(AnalyticsTrackerWrapper::class.java) || !ViewModel::class.java.isAssignableFrom(
                            AnalyticsTrackerWrapper::class.java
                        )
                    ) scope.b(
                        null, AnalyticsTrackerWrapper::class, null
                    ) else CommonHelpers.resolveViewModel(scope, AnalyticsTrackerWrapper::class),
                    if (ScopedInstance::class.java.isAssignableFrom(UserPreferencesFlows::class.java) || !ViewModel::class.java.isAssignableFrom(
                            UserPreferencesFlows::class.java
                        )
                    ) scope.b(
                        null, UserPreferencesFlows::class, null
                    ) else CommonHelpers.resolveViewModel(scope, UserPreferencesFlows::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    )
                )
            }

            // Id 22 makes ten lookups. Its first, BrandResources, uses the three-way form, while
            // ids 6, 7, 11, 12, 13, 14, 16, 18 and 25 request BrandResources with the short test.
            // The path is the same in all of them.
            22 -> {
                // RequestDeleteAccount and ProfileDisplayMapper are requested only in this branch.
                // The rest are shared: RetrieveSellerAssets with id 6, PaymentCardsLogic with id
                // 17, CardUiMapper with id 18, RetrieveUser and ChargeLogic with several branches,
                // and SolidLoadingClicks with ids 7 and 26.
                DeleteAccountViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(BrandResources::class.java)) scope.b(
                        null, BrandResources::class, null
                    ) else if (ViewModel::class.java.isAssignableFrom(BrandResources::class.java)) CommonHelpers.resolveViewModel(
                        scope, BrandResources::class
                    ) else scope.b(null, BrandResources::class, null),
                    if (ScopedInstance::class.java.isAssignableFrom(RequestDeleteAccount::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RequestDeleteAccount::class.java
                        )
                    ) scope.b(
                        null, RequestDeleteAccount::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RequestDeleteAccount::class),
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveSellerAssets::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RetrieveSellerAssets::class.java
                        )
                    ) scope.b(
                        null, RetrieveSellerAssets::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RetrieveSellerAssets::class),
                    if (ScopedInstance::class.java.isAssignableFrom(PaymentCardsLogic::class.java) || !ViewModel::class.java.isAssignableFrom(
                            PaymentCardsLogic::class.java
                        )
                    ) scope.b(
                        null, PaymentCardsLogic::class, null
                    ) else CommonHelpers.resolveViewModel(scope, PaymentCardsLogic::class),
                    if (ScopedInstance::class.java.isAssignableFrom(CardUiMapper::class.java) || !ViewModel::class.java.isAssignableFrom(
                            CardUiMapper::class.java
                        )
                    ) scope.b(null, CardUiMapper::class, null) else CommonHelpers.resolveViewModel(
                        scope, CardUiMapper::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(ProfileDisplayMapper::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ProfileDisplayMapper::class.java
                        )
                    ) scope.b(
                        null, ProfileDisplayMapper::class, null
                    ) else CommonHelpers.resolveViewModel(scope, ProfileDisplayMapper::class),
                    if (ScopedInstance::class.java.isAssignableFrom(RetrieveUser::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RetrieveUser::class.java
                        )
                    ) scope.b(
                        null, RetrieveUser::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RetrieveUser::class),
                    if (ScopedInstance::class.java.isAssignableFrom(ChargeLogic::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ChargeLogic::class.java
                        )
                    ) scope.b(null, ChargeLogic::class, null) else CommonHelpers.resolveViewModel(
                        scope, ChargeLogic::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(SolidLoadingClicks::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SolidLoadingClicks::class.java
                        )
                    ) scope.b(null, SolidLoadingClicks::class, null) else CommonHelpers.resolveViewModel(
                        scope, SolidLoadingClicks::class
                    )
                )
            }

            // Id 23 makes two lookups, AuthManager and NavigationViewModel, both also requested by
            // id 8.
            23 -> {
                // AuthManager is the alias for RequestLogout, as in ids 2 and 8, so the three
                // branches go through the same lookup for it.
                DeleteAccountSuccessViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(AuthManager::class.java) || !ViewModel::class.java.isAssignableFrom(
                            AuthManager::class.java
                        )
                    ) scope.b(null, AuthManager::class, null) else CommonHelpers.resolveViewModel(
                        scope, AuthManager::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    )
                )
            }

            // Id 24 makes two lookups. ApiService is an alias for storage.KeyValueStore, so the
            // name does not describe the class it imports.
            24 -> {
                // The ApiService lookup is made before NavigationViewModel, and both come before
                // RatingViewModel is constructed.
                RatingViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(ApiService::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ApiService::class.java
                        )
                    ) scope.b(
                        null, ApiService::class, null
                    ) else CommonHelpers.resolveViewModel(scope, ApiService::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    )
                )
            }

            // Id 25 makes ten lookups. Its first requests RegistrationContainerViewModel, the
            // class that id 26 builds in this same when. Ids 27, 28 and else also request it
            // first.
            25 -> {
                // Id 26 returns a RegistrationContainerViewModel from a function typed ViewModel,
                // so that class is a ViewModel subtype. That makes the !ViewModel operand false
                // for the first argument, so the argument reaches CommonHelpers.resolveViewModel
                // unless RegistrationContainerViewModel also extends ScopedInstance. It is the
                // only dependency type in this file whose test outcome is fixed by the code shown.
                // VehicleRepository is shared only with id 26.
                RegistrationCountrySelectionViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(RegistrationContainerViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RegistrationContainerViewModel::class.java
                        )
                    ) scope.b(null, RegistrationContainerViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, RegistrationContainerViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(CountryResidenceFilter::class.java) || !ViewModel::class.java.isAssignableFrom(
                            CountryResidenceFilter::class.java
                        )
                    ) scope.b(
                        null, CountryResidenceFilter::class, null
                    ) else CommonHelpers.resolveViewModel(scope, CountryResidenceFilter::class),
                    if (ScopedInstance::class.java.isAssignableFrom(UserPreferencesFlows::class.java) || !ViewModel::class.java.isAssignableFrom(
                            UserPreferencesFlows::class.java
                        )
                    ) scope.b(
                        null, UserPreferencesFlows::class, null
                    ) else CommonHelpers.resolveViewModel(scope, UserPreferencesFlows::class),
                    if (ScopedInstance::class.java.isAssignableFrom(ChargeRepositoryRef::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ChargeRepositoryRef::class.java
                        )
                    ) scope.b(
                        null, ChargeRepositoryRef::class, null
                    ) else CommonHelpers.resolveViewModel(scope, ChargeRepositoryRef::class),
                    if (ScopedInstance::class.java.isAssignableFrom(SaveTokenUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SaveTokenUseCase::class.java
                        )
                    ) scope.b(
                        null, SaveTokenUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, SaveTokenUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(VehicleRepository::class.java) || !ViewModel::class.java.isAssignableFrom(
                            VehicleRepository::class.java
                        )
                    ) scope.b(
                        null, VehicleRepository::class, null
                    ) else CommonHelpers.resolveViewModel(scope, VehicleRepository::class),
                    if (ScopedInstance::class.java.isAssignableFrom(DeviceStateSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            DeviceStateSource::class.java
                        )
                    ) scope.b(null, DeviceStateSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, DeviceStateSource::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(RegisterCallbackUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RegisterCallbackUseCase::class.java
                        )
                    ) scope.b(
                        null, RegisterCallbackUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RegisterCallbackUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(BrandResources::class.java) || !ViewModel::class.java.isAssignableFrom(
                            BrandResources::class.java
                        )
                    ) scope.b(
                        null, BrandResources::class, null
                    ) else CommonHelpers.resolveViewModel(scope, BrandResources::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    )
                )
            }

            // Id 26 builds RegistrationContainerViewModel, which ids 25, 27, 28 and else request
            // as their first argument. Its own six arguments do not include
            // RegistrationContainerViewModel, so this branch never asks for the type it builds.
            26 -> {
                // CountryResidenceFilter, RegisterCallbackUseCase and VehicleRepository come
                // first. NavigationViewModel, SolidLoadingClicks and SupportViewModel follow.
                // These arguments are resolved here regardless of which other branch later asks
                // for a RegistrationContainerViewModel.
                RegistrationContainerViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(CountryResidenceFilter::class.java) || !ViewModel::class.java.isAssignableFrom(
                            CountryResidenceFilter::class.java
                        )
                    ) scope.b(
                        null, CountryResidenceFilter::class, null
                    ) else CommonHelpers.resolveViewModel(scope, CountryResidenceFilter::class),
                    if (ScopedInstance::class.java.isAssignableFrom(RegisterCallbackUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RegisterCallbackUseCase::class.java
                        )
                    ) scope.b(
                        null, RegisterCallbackUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RegisterCallbackUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(VehicleRepository::class.java) || !ViewModel::class.java.isAssignableFrom(
                            VehicleRepository::class.java
                        )
                    ) scope.b(
                        null, VehicleRepository::class, null
                    ) else CommonHelpers.resolveViewModel(scope, VehicleRepository::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(SolidLoadingClicks::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SolidLoadingClicks::class.java
                        )
                    ) scope.b(null, SolidLoadingClicks::class, null) else CommonHelpers.resolveViewModel(
                        scope, SolidLoadingClicks::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(SupportViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SupportViewModel::class.java
                        )
                    ) scope.b(null, SupportViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, SupportViewModel::class
                    )
                )
            }

            // Id 27 makes nine lookups and, like id 25, requests RegistrationContainerViewModel
            // first. By the deduction traced at id 25, that first argument goes through
            // resolveViewModel unless the class also extends ScopedInstance.
            27 -> {
                // SessionRepositoryRef is shared only with id 9. ChargeRepositoryRef and
                // SaveTokenUseCase are also requested by ids 25 and 28, but in a different order
                // here: SaveTokenUseCase comes before ChargeRepositoryRef. This is another case
                // where argument order follows each constructor, not a common list.
                RegistrationServiceDescriptionViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(RegistrationContainerViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RegistrationContainerViewModel::class.java
                        )
                    ) scope.b(null, RegistrationContainerViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, RegistrationContainerViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(CountryResidenceFilter::class.java) || !ViewModel::class.java.isAssignableFrom(
                            CountryResidenceFilter::class.java
                        )
                    ) scope.b(
                        null, CountryResidenceFilter::class, null
                    ) else CommonHelpers.resolveViewModel(scope, CountryResidenceFilter::class),
                    if (ScopedInstance::class.java.isAssignableFrom(UserPreferencesFlows::class.java) || !ViewModel::class.java.isAssignableFrom(
                            UserPreferencesFlows::class.java
                        )
                    ) scope.b(
                        null, UserPreferencesFlows::class, null
                    ) else CommonHelpers.resolveViewModel(scope, UserPreferencesFlows::class),
                    if (ScopedInstance::class.java.isAssignableFrom(DeviceStateSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            DeviceStateSource::class.java
                        )
                    ) scope.b(null, DeviceStateSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, DeviceStateSource::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(SessionRepositoryRef::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SessionRepositoryRef::class.java
                        )
                    ) scope.b(
                        null, SessionRepositoryRef::class, null
                    ) else CommonHelpers.resolveViewModel(scope, SessionRepositoryRef::class),
                    if (ScopedInstance::class.java.isAssignableFrom(SaveTokenUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SaveTokenUseCase::class.java
                        )
                    ) scope.b(
                        null, SaveTokenUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, SaveTokenUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(ChargeRepositoryRef::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ChargeRepositoryRef::class.java
                        )
                    ) scope.b(
                        null, ChargeRepositoryRef::class, null
                    ) else CommonHelpers.resolveViewModel(scope, ChargeRepositoryRef::class),
                    if (ScopedInstance::class.java.isAssignableFrom(RegisterCallbackUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RegisterCallbackUseCase::class.java
                        )
                    ) scope.b(
                        null, RegisterCallbackUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RegisterCallbackUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    )
                )
            }

            // Id 28 makes eight lookups. DeviceRepositoryRef, at position six, is requested by no
            // other branch.
            28 -> {
                // RegistrationContainerViewModel and CountryResidenceFilter come first, as in ids
                // 25 and 27 and the else branch. ChargeRepositoryRef comes before
                // DeviceRepositoryRef and SaveTokenUseCase. All eight are evaluated before
                // RegistrationBasicDetailsViewModel is constructed.
                RegistrationBasicDetailsViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(RegistrationContainerViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RegistrationContainerViewModel::class.java
                        )
                    ) scope.b(null, RegistrationContainerViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, RegistrationContainerViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(CountryResidenceFilter::class.java) || !ViewModel::class.java.isAssignableFrom(
                            CountryResidenceFilter::class.java
                        )
                    ) scope.b(
                        null, CountryResidenceFilter::class, null
                    ) else CommonHelpers.resolveViewModel(scope, CountryResidenceFilter::class),
                    if (ScopedInstance::class.java.isAssignableFrom(DeviceStateSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            DeviceStateSource::class.java
                        )
                    ) scope.b(null, DeviceStateSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, DeviceStateSource::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(RegisterCallbackUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RegisterCallbackUseCase::class.java
                        )
                    ) scope.b(
                        null, RegisterCallbackUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RegisterCallbackUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(ChargeRepositoryRef::class.java) || !ViewModel::class.java.isAssignableFrom(
                            ChargeRepositoryRef::class.java
                        )
                    ) scope.b(
                        null, ChargeRepositoryRef::class, null
                    ) else CommonHelpers.resolveViewModel(scope, ChargeRepositoryRef::class),
                    if (ScopedInstance::class.java.isAssignableFrom(DeviceRepositoryRef::class.java) || !ViewModel::class.java.isAssignableFrom(
                            DeviceRepositoryRef::class.java
                        )
                    ) scope.b(
                        null, DeviceRepositoryRef::class, null
                    ) else CommonHelpers.resolveViewModel(scope, DeviceRepositoryRef::class),
                    if (ScopedInstance::class.java.isAssignableFrom(SaveTokenUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            SaveTokenUseCase::class.java
                        )
                    ) scope.b(
                        null, SaveTokenUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, SaveTokenUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    )
                )
            }

            else -> {
                // This branch runs for every id outside 0 to 28, so a wrong id reaches these six
                // lookups instead of raising an error. UserRepositoryRef, at position five, is
                // requested only here. The other five are shared with the registration branches 25
                // to 28.
                RegistrationCreatePasswordViewModel(
                    if (ScopedInstance::class.java.isAssignableFrom(RegistrationContainerViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RegistrationContainerViewModel::class.java
                        )
                    ) scope.b(null, RegistrationContainerViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, RegistrationContainerViewModel::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(CountryResidenceFilter::class.java) || !ViewModel::class.java.isAssignableFrom(
                            CountryResidenceFilter::class.java
                        )
                    ) scope.b(
                        null, CountryResidenceFilter::class, null
                    ) else CommonHelpers.resolveViewModel(scope, CountryResidenceFilter::class),
                    if (ScopedInstance::class.java.isAssignableFrom(DeviceStateSource::class.java) || !ViewModel::class.java.isAssignableFrom(
                            DeviceStateSource::class.java
                        )
                    ) scope.b(null, DeviceStateSource::class, null) else CommonHelpers.resolveViewModel(
                        scope, DeviceStateSource::class
                    ),
                    if (ScopedInstance::class.java.isAssignableFrom(RegisterCallbackUseCase::class.java) || !ViewModel::class.java.isAssignableFrom(
                            RegisterCallbackUseCase::class.java
                        )
                    ) scope.b(
                        null, RegisterCallbackUseCase::class, null
                    ) else CommonHelpers.resolveViewModel(scope, RegisterCallbackUseCase::class),
                    if (ScopedInstance::class.java.isAssignableFrom(UserRepositoryRef::class.java) || !ViewModel::class.java.isAssignableFrom(
                            UserRepositoryRef::class.java
                        )
                    ) scope.b(
                        null, UserRepositoryRef::class, null
                    ) else CommonHelpers.resolveViewModel(scope, UserRepositoryRef::class),
                    if (ScopedInstance::class.java.isAssignableFrom(NavigationViewModel::class.java) || !ViewModel::class.java.isAssignableFrom(
                            NavigationViewModel::class.java
                        )
                    ) scope.b(null, NavigationViewModel::class, null) else CommonHelpers.resolveViewModel(
                        scope, NavigationViewModel::class
                    )
                )
            }
        }
    }
}
