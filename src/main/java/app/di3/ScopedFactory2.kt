/*
 * Builds one view model per instance for a Koin scope. The integer given at construction picks a
 * branch, and that branch constructs its view model by resolving each constructor argument from
 * the scope. Every argument passes through resolveViewModel, which sends view model types to
 * CommonHelpers.getViewModel and sends everything else, including activity bindings, to b. Several
 * branches ask for view models that this same class builds under other indices, such as
 * HomeSetupViewModel and HomeEditChargerViewModel, so those are reached through the shared lookup
 * rather than constructed inline.
 */
package app.di3

import app.account.ui.EditEmailViewModel
import app.account.ui.LocationStore
import app.activityresult.ComponentActivityBinding
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.payments.card.CardUiMapper
import app.charging.display.ChargeContext
import chargehistory.ChargeHistoryViewModel
import chargehistory.HomeEditChargerInnerViewModel
import chargehistory.HomeEditChargerSettingsViewModel
import homecharger.HomeChargerCalls as ChargerCodeProvider
import homecharger.HomeChargerCalls as ChargerDataProvider
import charger.ChargerDataSource
import homecharger.HomeChargerCalls as ChargerSetupService
import charger.StationDataSource
import fi.melranex.refactor.ui.attachable.NavigationViewModel as ChargeNotificationStore
import store.ChargeSessionStore
import store.ChargeStationStore
import app.charging.ProfileDisplayMapper
import deeplink.DeepLinkRouter
import app.helpers.CommonHelpers
import fi.melranex.features.profile.legal.PrivacyAndLegalViewModel as LegalAccessViewModel
import onboarding.OnboardingViewModel
import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import fi.melranex.sharedlogic.feature.station.EvseRepository as QrCodeScanner
import app.ui.AttachableHolder
import app.ui.CodeInputHandler
import fi.melranex.di.koin.b
import app.ui.CurrentLimitState
import app.ui.helpers.BrandResources
import app.ui.helpers.PhoneFormatter
import app.ui.helpers.PriceFormatter
import repository.wrappers.AnalyticsConfigRef
import repository.wrappers.AnalyticsRef
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.analytics.AnalyticsConsentStream
import fi.melranex.features.analytics.RequestUpdateAnalyticsConsentGranted
import fi.melranex.features.auth.ForgottenPasswordViewModel
import fi.melranex.features.payment.otp.OtpCardDetailsViewModel
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.features.ixretra.HomeSetupInnerViewModel
import fi.melranex.features.ixretra.HomeSetupScanCodeViewModel
import fi.melranex.features.ixretra.HomeSetupViewModel
import fi.melranex.features.ixretra.ui.PrivateViewModel
import fi.melranex.features.profile.account.AccountManagementViewModel
import fi.melranex.features.profile.account.CountryListViewModel
import fi.melranex.features.profile.account.EditAccountViewModel
import fi.melranex.features.profile.account.FidelityCountryPlaceholder
import fi.melranex.features.profile.fragment.ProfileAccountDevicesViewModel
import fi.melranex.features.profile.fragment.HomeEditChargerViewModel
import fi.melranex.features.profile.fragment.HomeChargerLocationEditable
import fi.melranex.features.profile.fragment.StartViewSettingsViewModel
import fi.melranex.features.profile.legal.PrivacyAndLegalPermissionViewModel
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.features.qr.ScanCodeViewModel
import fi.melranex.features.summary.ReceiptLogic
import fi.melranex.logic.DefaultLocationLogic
import fi.melranex.logic.LegalDocumentHelperViewModel
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.logic.CoroutineFlowDelegate
import fi.melranex.refactor.authentication.AuthenticationLoginViewModel
import fi.melranex.refactor.profile.ProfileScreenViewModel
import fi.melranex.refactor.ui.attachable.CameraPermissionViewModel
import fi.melranex.refactor.ui.attachable.DeepLinkViewModel
import fi.melranex.refactor.ui.attachable.LocationPermissionViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateEmail
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.RequestLogout as AuthManager
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.auth.domain.SessionValidator
import fi.melranex.sharedlogic.feature.firebase.domain.GetUserNotificationsStatus
import fi.melranex.sharedlogic.feature.payment.domain.RequestDeleteOtpPayment
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards.RequestCreditWorthiness
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import fi.melranex.ui.splash.LauncherViewModel
import kotlin.reflect.KClass

/**
 * Implements the Koin definition function type directly, so an instance can be registered wherever
 * a (Scope, DefinitionParameters) -> ViewModel is expected. The index is fixed per instance and is
 * its only state. One instance always builds the same view model type, so the number used at
 * registration must match the branch below for the intended class.
 */
class ScopedFactory2(@JvmField val index: Int) : (Scope, DefinitionParameters) -> ViewModel {
    /**
     * Maps index to view model. Indices 0 through 25 each have their own branch, and every other
     * value, including negatives and 26 or higher, falls into else and builds
     * ProfileAccountDevicesViewModel. For example, index 7 yields CountryListViewModel, while 99
     * yields the same type as 26. Kotlin evaluates constructor arguments left to right, so
     * dependencies are resolved in parameter order, and a failure while resolving one stops the
     * rest.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ViewModel = when (index) {
        // Indices 0, 1, 2, 3, 5 and 8 delegate to private builders whose names do not match the
        // class they return; the comment on each builder gives the actual type.
        0 -> createAuthViewModel(scope, params)
        1 -> createSessionViewModel(scope, params)
        2 -> createLegalViewModel(scope, params)
        3 -> createAccountViewModel(scope, params)
        // QrCodeScanner is an import alias of EvseRepository, so the first argument is resolved as
        // that repository class.
        4 -> ScanCodeViewModel(
            scope.resolveViewModel(QrCodeScanner::class),
            scope.resolveViewModel(NavigationViewModel::class),
            scope.resolveViewModel(CameraPermissionViewModel::class)
        )
        5 -> createProfileViewModel(scope, params)
        6 -> FidelityCountryPlaceholder(
            scope.resolveViewModel(AnalyticsTrackerWrapper::class),
            scope.resolveViewModel(NavigationViewModel::class)
        )
        7 -> CountryListViewModel(
            scope.resolveViewModel(BrandResources::class),
            scope.resolveViewModel(NavigationViewModel::class)
        )
        8 -> createIxreTraViewModel(scope, params)
        9 -> StartViewSettingsViewModel(scope.resolveViewModel(UserPreferencesFlows::class))
        // ChargerDataProvider, ChargerSetupService and ChargerCodeProvider are three aliases of
        // HomeChargerCalls, so the third, fourth and fifth arguments are all resolved for the same
        // class. Whether those three are one object depends on what the lookup for that class
        // returns.
        10 -> HomeSetupViewModel(
            scope.resolveViewModel(HomeChargerLocationEditable::class),
            scope.resolveViewModel(AccountInfoLogic::class),
            scope.resolveViewModel(ChargerDataProvider::class),
            scope.resolveViewModel(ChargerSetupService::class),
            scope.resolveViewModel(ChargerCodeProvider::class),
            scope.resolveViewModel(NavigationViewModel::class),
            scope.resolveViewModel(SupportViewModel::class),
            scope.resolveViewModel(SolidLoadingClicks::class),
            scope.resolveViewModel(CameraPermissionViewModel::class)
        )
        11 -> AttachableHolder(scope.resolveViewModel(NavigationViewModel::class))
        // Indices 12, 13 and 20 each resolve HomeSetupViewModel, the type index 10 builds. Because
        // it is a branch result it is a ViewModel subtype, so it goes to
        // CommonHelpers.getViewModel unless it also implements ComponentActivityBinding. Whether
        // these branches share index 10's instance therefore rests on that lookup.
        12 -> HomeSetupInnerViewModel(
            scope.resolveViewModel(BrandResources::class),
            scope.resolveViewModel(HomeSetupViewModel::class),
            scope.resolveViewModel(NavigationViewModel::class)
        )
        13 -> HomeSetupScanCodeViewModel(
            scope.resolveViewModel(BrandResources::class),
            scope.resolveViewModel(HomeSetupViewModel::class),
            scope.resolveViewModel(NavigationViewModel::class),
            scope.resolveViewModel(SupportViewModel::class)
        )
        // Context is an Android class, not a ViewModel, so resolveViewModel fetches it through b
        // rather than through the view model lookup.
        14 -> CodeInputHandler(
            scope.resolveViewModel(Context::class),
            scope.resolveViewModel(HomeChargerLocationEditable::class),
            scope.resolveViewModel(NavigationViewModel::class)
        )
        // SavedStateHandle is not a ViewModel subtype, so it is taken from b like the other plain
        // dependencies; the same holds at index 16.
        15 -> OtpCardDetailsViewModel(
            scope.resolveViewModel(SavedStateHandle::class),
            scope.resolveViewModel(RequestDeleteOtpPayment::class),
            scope.resolveViewModel(CardUiMapper::class),
            scope.resolveViewModel(ChargeLogic::class),
            scope.resolveViewModel(NavigationViewModel::class),
            scope.resolveViewModel(SupportViewModel::class),
            scope.resolveViewModel(SolidLoadingClicks::class),
            scope.resolveViewModel(BrandResources::class),
            scope.resolveViewModel(RetrieveOtpPaymentMethods::class)
        )
        16 -> HomeEditChargerViewModel(
            scope.resolveViewModel(HomeChargerLocationEditable::class),
            scope.resolveViewModel(HomeLogic::class),
            scope.resolveViewModel(AccountInfoLogic::class),
            scope.resolveViewModel(ChargerDataSource::class),
            scope.resolveViewModel(NavigationViewModel::class),
            scope.resolveViewModel(SupportViewModel::class),
            scope.resolveViewModel(SolidLoadingClicks::class),
            scope.resolveViewModel(BrandResources::class),
            scope.resolveViewModel(SavedStateHandle::class)
        )
        // Indices 17 and 18 both depend on HomeEditChargerViewModel, the type built at index 16,
        // and reach it through the shared view model lookup rather than constructing a new one
        // here.
        17 -> HomeEditChargerSettingsViewModel(
            scope.resolveViewModel(HomeEditChargerViewModel::class),
            scope.resolveViewModel(NavigationViewModel::class)
        )
        18 -> HomeEditChargerInnerViewModel(
            scope.resolveViewModel(HomeEditChargerViewModel::class),
            scope.resolveViewModel(NavigationViewModel::class)
        )
        // Depends on EditAccountViewModel, which index 5 builds through createProfileViewModel,
        // and resolves it through the view model path.
        19 -> EditEmailViewModel(
            scope.resolveViewModel(RequestUpdateEmail::class),
            scope.resolveViewModel(AnalyticsTrackerWrapper::class),
            scope.resolveViewModel(NavigationViewModel::class),
            scope.resolveViewModel(SolidLoadingClicks::class),
            scope.resolveViewModel(BrandResources::class),
            scope.resolveViewModel(EditAccountViewModel::class),
            scope.resolveViewModel(SupportViewModel::class)
        )
        20 -> CurrentLimitState(
            scope.resolveViewModel(HomeSetupViewModel::class),
            scope.resolveViewModel(NavigationViewModel::class)
        )
        21 -> LauncherViewModel(
            scope.resolveViewModel(RetrieveSellerAssets::class),
            scope.resolveViewModel(IsLoggedInUseCase::class),
            scope.resolveViewModel(ChargeLogic::class),
            scope.resolveViewModel(BrandResources::class),
            scope.resolveViewModel(SessionValidator::class),
            scope.resolveViewModel(DeepLinkRouter::class),
            scope.resolveViewModel(NavigationViewModel::class),
            scope.resolveViewModel(LocationPermissionViewModel::class),
            scope.resolveViewModel(DeepLinkViewModel::class)
        )
        // Indices 22 and 25 take no constructor arguments, so their branches make no resolve calls
        // on the scope at all.
        22 -> ChargeHistoryViewModel()
        23 -> ProfileScreenViewModel(scope.resolveViewModel(RetrieveUser::class))
        24 -> AuthenticationLoginViewModel(
            scope.resolveViewModel(AnalyticsConfigRef::class),
            scope.resolveViewModel(AnalyticsRef::class),
            scope.resolveViewModel(RetrieveUser::class),
            scope.resolveViewModel(BrandResources::class),
            scope.resolveViewModel(RetrieveResourceStrings::class),
            scope.resolveViewModel(ChargeLogic::class),
            scope.resolveViewModel(RetrieveSellerAssets::class),
            scope.resolveViewModel(NavigationViewModel::class),
            scope.resolveViewModel(SolidLoadingClicks::class)
        )
        25 -> OnboardingViewModel()
        else -> ProfileAccountDevicesViewModel(
            scope.resolveViewModel(HomeLogic::class),
            scope.resolveViewModel(UserPreferencesFlows::class),
            scope.resolveViewModel(StationDataSource::class),
            scope.resolveViewModel(NavigationViewModel::class),
            scope.resolveViewModel(SupportViewModel::class)
        )
    }

    // Bindings and non-view-model types come straight from the scope; view models go through the shared lookup.
    private fun <T : Any> Scope.resolveViewModel(clazz: KClass<T>): T {
        // The binding check is evaluated first, so a type that is both a ComponentActivityBinding
        // and a ViewModel is still resolved by b. Only ViewModel subtypes that are not bindings
        // reach CommonHelpers.getViewModel. For example, Context and SavedStateHandle take the
        // first path, and HomeSetupViewModel takes the second unless it implements
        // ComponentActivityBinding.
        val instance: Any? = if (ComponentActivityBinding::class.java.isAssignableFrom(clazz.java) ||
            !ViewModel::class.java.isAssignableFrom(clazz.java)
        ) {
            b(null, clazz, null)
        } else {
            // The scope and the requested class are the only inputs here, so whether an existing
            // instance is reused or a new one is made is decided inside
            // CommonHelpers.getViewModel.
            CommonHelpers.getViewModel(this, clazz)
        }
        // The cast to T is unchecked because T is erased at run time, so nothing is verified at
        // this point. If the returned object is not of the requested class, the ClassCastException
        // appears at the caller, where the value is bound to a concretely typed constructor
        // parameter.
        @Suppress("UNCHECKED_CAST")
        return instance as T
    }

    /**
     * Index 0 builds ForgottenPasswordViewModel, resolving both station and session stores
     * alongside the login check and user lookup. params is not forwarded to the constructor.
     */
    private fun createAuthViewModel(scope: Scope, params: DefinitionParameters): ForgottenPasswordViewModel =
        ForgottenPasswordViewModel(
            scope.resolveViewModel(BrandResources::class),
            scope.resolveViewModel(IsLoggedInUseCase::class),
            scope.resolveViewModel(RetrieveUser::class),
            scope.resolveViewModel(ChargeStationStore::class),
            scope.resolveViewModel(ChargeSessionStore::class),
            scope.resolveViewModel(NavigationViewModel::class),
            scope.resolveViewModel(SupportViewModel::class),
            scope.resolveViewModel(SolidLoadingClicks::class)
        )

    /**
     * Index 1: LegalAccessViewModel is an import alias, so this builder returns
     * PrivacyAndLegalViewModel.
     */
    private fun createSessionViewModel(scope: Scope, params: DefinitionParameters): LegalAccessViewModel =
        LegalAccessViewModel(
            scope.resolveViewModel(IsLoggedInUseCase::class),
            scope.resolveViewModel(LegalDocumentHelperViewModel::class),
            scope.resolveViewModel(BrandResources::class),
            scope.resolveViewModel(NavigationViewModel::class)
        )

    /**
     * Index 2 builds PrivacyAndLegalPermissionViewModel. Despite the builder names, this is a
     * different class from the PrivacyAndLegalViewModel returned by createSessionViewModel.
     */
    private fun createLegalViewModel(scope: Scope, params: DefinitionParameters): PrivacyAndLegalPermissionViewModel =
        PrivacyAndLegalPermissionViewModel(
            scope.resolveViewModel(CoroutineFlowDelegate::class),
            scope.resolveViewModel(IsLoggedInUseCase::class),
            scope.resolveViewModel(BrandResources::class),
            scope.resolveViewModel(AnalyticsConsentStream::class),
            scope.resolveViewModel(RequestUpdateAnalyticsConsentGranted::class)
        )

    /**
     * Index 3: ChargeNotificationStore is an alias of NavigationViewModel, so this constructor
     * receives two resolutions of NavigationViewModel, as its seventh and tenth arguments.
     * AuthManager is an alias of RequestLogout.
     */
    private fun createAccountViewModel(scope: Scope, params: DefinitionParameters): AccountManagementViewModel =
        AccountManagementViewModel(
            scope.resolveViewModel(RetrieveUser::class),
            scope.resolveViewModel(BrasaRoLogic::class),
            scope.resolveViewModel(ProfileDisplayMapper::class),
            scope.resolveViewModel(ChargeLogic::class),
            scope.resolveViewModel(RetrieveSellerAssets::class),
            scope.resolveViewModel(DefaultLocationLogic::class),
            scope.resolveViewModel(ChargeNotificationStore::class),
            scope.resolveViewModel(AuthManager::class),
            scope.resolveViewModel(RequestCreditWorthiness::class),
            scope.resolveViewModel(NavigationViewModel::class),
            scope.resolveViewModel(SolidLoadingClicks::class)
        )

    /**
     * Index 5 builds EditAccountViewModel, which EditEmailViewModel at index 19 requests through
     * the view model lookup.
     */
    private fun createProfileViewModel(scope: Scope, params: DefinitionParameters): EditAccountViewModel =
        EditAccountViewModel(
            scope.resolveViewModel(BrandResources::class),
            scope.resolveViewModel(AccountInfoLogic::class),
            scope.resolveViewModel(PhoneFormatter::class),
            scope.resolveViewModel(RequestUpdateProfile::class),
            scope.resolveViewModel(LocationStore::class),
            scope.resolveViewModel(NavigationViewModel::class),
            scope.resolveViewModel(SolidLoadingClicks::class)
        )

    /**
     * Index 8 builds PrivateViewModel, which has the largest dependency set here at fourteen
     * arguments. Its Context is resolved through b, as at index 14.
     */
    private fun createIxreTraViewModel(scope: Scope, params: DefinitionParameters): PrivateViewModel =
        PrivateViewModel(
            scope.resolveViewModel(Context::class),
            scope.resolveViewModel(ChargeLogic::class),
            scope.resolveViewModel(HomeLogic::class),
            scope.resolveViewModel(ReceiptLogic::class),
            scope.resolveViewModel(ChargeContext::class),
            scope.resolveViewModel(RetrieveUser::class),
            scope.resolveViewModel(IsLoggedInUseCase::class),
            scope.resolveViewModel(UserPreferencesFlows::class),
            scope.resolveViewModel(StationDataSource::class),
            scope.resolveViewModel(NavigationViewModel::class),
            scope.resolveViewModel(SupportViewModel::class),
            scope.resolveViewModel(BrandResources::class),
            scope.resolveViewModel(PriceFormatter::class),
            scope.resolveViewModel(GetUserNotificationsStatus::class)
        )
}
