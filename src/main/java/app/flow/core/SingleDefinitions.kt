/*
 * Maps an integer id to one two-argument function, so a single class can stand in for many
 * lambdas. Ids 0 to 4 do small value operations on the first argument. Most other ids build an
 * object by pulling its constructor arguments out of the Koin Scope passed as the first argument,
 * and the second argument is never read. Each construction resolves its dependencies through
 * scope.get at call time, so the branches lean on one another: ChargingStateLogic (28), V2gLogic
 * (21) and ChargeApi (25) sit beneath ChargingLogic (26), and UserPreferencesFlows (5) feeds many
 * others. Every type requested must be registered in the same Koin graph before the call, or the
 * lookup fails.
 */
package app.flow.core

import android.content.Context
import android.location.Geocoder
import network.client.ApiV4 as V2gRepository
import repository.PaymentCardsRepository as BillingApi
import domain.ChargeRepository as BillingRepository
import repository.ChargingApi as ChargerRepository
import common.AppStateHolder
import analytics.AnalyticsTrackerWrapper as RemoteConfig
import app.ui.helpers.BrandResources as AppScope
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.dynamicbranding.SellerAssetUiLogic
import fi.melranex.features.invoice.InvoiceApiLogic
import fi.melranex.features.invoice.InvoiceStateHolder
import fi.melranex.features.odometer.OdometerLogic
import fi.melranex.features.payment.PaymentCardsApiLogic
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.features.profile.fragment.HomeChargerLocationEditable
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.features.summary.ReceiptLogic
import fi.melranex.features.v2g.V2gLogic
import fi.melranex.logic.AccountLogic
import fi.melranex.logic.AnalyticsEnableHelper
import fi.melranex.logic.charging.ChargeApi
import fi.melranex.logic.charging.ChargeLogic as ChargingLogic
import domain.ChargeRepository
import storage.KeyValueStore
import fi.melranex.logic.charging.RequestChargeStatus as ChargingStateLogic
import fi.melranex.sharedlogic.feature.account.domain.AccountSettingsUseCase
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser as AccountUseCase
import fi.melranex.sharedlogic.feature.auth.domain.AuthSessionManager as AuthSessionUseCase
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats as HomeChargerUseCase
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods as PaymentMethodsUseCase
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId as PaymentStatusUseCase
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets as SellerUseCase
import fi.melranex.sharedlogic.refactored.data.remote.networking.HandledHttpExceptionSource as HttpClientProvider
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipts as GetReceiptUseCase
import app.account.ui.LocationStore
import datasource.PaymentLocalDataSource
import network.client.ApiV4 as ApiService
import notification.wiring.NotificationFactory
import org.koin.core.scope.Scope
import homecharger.ChargerSetupService as GetPrivateChargersUseCase
import homecharger.IxreTraRepository as PrivateChargerPricingUseCase
import homecharger.ChargerListDataSource as PrivateChargerSessionsUseCase
import homecharger.IxreTraApi as UpdatePrivateChargerUseCase
import analytics.AnalyticsTracker as RemoteConfigSource
import app.charging.BrasaRoMapper
import storage.KeyValueStore as PreferenceStore
import tracking.TrackingClient
import app.telemetry.AnalyticsPreferences as TrackingConsentStore
import tracking.TrackingManager
import app.ui.CodeStateHolder
import repository.PaymentRepository
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveIsOtpUser as VehicleStateHolder

/**
 * Two-argument operations selected by [id]: coroutine context folds (0-4)
 * and Koin single definitions that build their instance from the scope (5 and up).
 */
class SingleDefinitions(@JvmField val id: Int) : (Any?, Any?) -> Any? {

    /**
     * The id is fixed at construction, so an instance always takes the same branch; any id not
     * listed, negatives included, falls to the else branch and gets a new AppStateHolder.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {
            // Compares with equals, so two separately built but equal values give true, and (null,
            // null) also gives true.
            0 -> first == second
            // Fails with an exception unless first is a non-null Int; for first = 3 the result is
            // 4.
            1 -> (first as Int) + 1
            // Returns first unchanged and ignores second; id 4 below behaves the same way.
            2 -> first
            3 -> {
                // Throws NullPointerException when first is null; otherwise the value is dropped
                // and the branch returns null, so callers only get the check itself.
                java.util.Objects.requireNonNull(first)
                null
            }
            4 -> first
            5 -> {
                // Every branch that reads the scope starts with this cast, which fails when first
                // is not a Scope.
                val scope = first as Scope
                // UserPreferencesFlows is requested by ids 6, 10, 11, 12, 13, 20, 21 and 26, so
                // all of them depend on a PreferenceStore being resolvable.
                UserPreferencesFlows(scope.get<PreferenceStore>())
            }
            6 -> {
                val scope = first as Scope
                // Context comes from the scope rather than from an argument, as in ids 9, 10, 12
                // and 21, so the Koin graph must hold a Context definition.
                SellerAssetUiLogic(
                    scope.get<Context>(),
                    scope.get<UserPreferencesFlows>(),
                    scope.get<IsLoggedInUseCase>(),
                    scope.get<SellerUseCase>(),
                )
            }
            7 -> {
                val scope = first as Scope
                // AppScope is the import alias for BrandResources, not a Koin scope; ChargeApi in
                // id 25 asks for the same type.
                NotificationFactory(scope.get<AppScope>())
            }
            8 -> {
                val scope = first as Scope
                // ApiService and V2gRepository both alias network.client.ApiV4, so this branch and
                // V2gLogic in id 21 resolve the same client type.
                InvoiceApiLogic(
                    scope.get<ApiService>(),
                    scope.get<IsLoggedInUseCase>(),
                )
            }
            9 -> {
                val scope = first as Scope
                // Building this pulls in a long chain. PaymentCardsLogic needs AccountInfoLogic,
                // which needs BrasaRoLogic. It also needs ChargingLogic, which needs
                // ChargeApi, which needs ChargingStateLogic. So a single lookup here can build
                // about eight objects.
                InvoiceStateHolder(
                    scope.get<Context>(),
                    scope.get<InvoiceApiLogic>(),
                    scope.get<PaymentCardsLogic>(),
                )
            }
            10 -> {
                val scope = first as Scope
                // Requesting ChargingLogic also pulls in its own dependencies: V2gLogic, ChargeApi
                // and, through ChargeApi, ChargingStateLogic.
                OdometerLogic(
                    scope.get<Context>(),
                    scope.get<UserPreferencesFlows>(),
                    scope.get<ChargingLogic>(),
                    scope.get<IsLoggedInUseCase>(),
                    scope.get<PaymentRepository>(),
                    scope.get<PaymentLocalDataSource>(),
                )
            }
            11 -> {
                val scope = first as Scope
                // BillingApi is the alias for PaymentCardsRepository; the object built here is the
                // first argument of PaymentCardsLogic in id 12.
                PaymentCardsApiLogic(
                    scope.get<IsLoggedInUseCase>(),
                    scope.get<UserPreferencesFlows>(),
                    scope.get<ApiService>(),
                    scope.get<BillingApi>(),
                )
            }
            12 -> {
                val scope = first as Scope
                // Arguments resolve left to right, so PaymentCardsApiLogic is built before
                // ChargingLogic and AccountInfoLogic are looked up.
                PaymentCardsLogic(
                    scope.get<PaymentCardsApiLogic>(),
                    scope.get<UserPreferencesFlows>(),
                    scope.get<ChargingLogic>(),
                    scope.get<AccountInfoLogic>(),
                    scope.get<Context>(),
                    scope.get<IsLoggedInUseCase>(),
                )
            }
            13 -> {
                val scope = first as Scope
                // The four homecharger aliases point at differently named classes
                // (UpdatePrivateChargerUseCase is IxreTraApi, for example), so check the import
                // list before changing any of these arguments.
                HomeLogic(
                    scope.get<UserPreferencesFlows>(),
                    scope.get<IsLoggedInUseCase>(),
                    scope.get<GetPrivateChargersUseCase>(),
                    scope.get<UpdatePrivateChargerUseCase>(),
                    scope.get<PrivateChargerSessionsUseCase>(),
                    scope.get<PrivateChargerPricingUseCase>(),
                )
            }
            // Ids 14 and 15 build with no arguments and never touch first, so they work even when
            // first is not a Scope.
            14 -> CodeStateHolder()
            15 -> LocationStore()
            16 -> {
                val scope = first as Scope
                TrackingManager(scope.get<TrackingClient>())
            }
            17 -> {
                val scope = first as Scope
                HomeChargerLocationEditable(scope.get<Geocoder>())
            }
            18 -> {
                val scope = first as Scope
                // Takes BrasaRoLogic from id 19 as its first argument, and is itself needed by
                // PaymentCardsLogic in id 12.
                AccountInfoLogic(
                    scope.get<BrasaRoLogic>(),
                    scope.get<IsLoggedInUseCase>(),
                    scope.get<HomeChargerUseCase>(),
                    scope.get<AccountUseCase>(),
                    scope.get<PaymentMethodsUseCase>(),
                )
            }
            19 -> {
                val scope = first as Scope
                BrasaRoLogic(
                    scope.get<RetrieveBrasaRo>(),
                    scope.get<BrasaRoMapper>(),
                    scope.get<IsLoggedInUseCase>(),
                )
            }
            20 -> {
                val scope = first as Scope
                // Resolves both ChargingStateLogic and ChargingLogic, and ChargingLogic reaches
                // ChargingStateLogic again through ChargeApi, so both paths meet at the same type.
                ReceiptLogic(
                    scope.get<ChargingStateLogic>(),
                    scope.get<IsLoggedInUseCase>(),
                    scope.get<GetReceiptUseCase>(),
                    scope.get<RemoteConfig>(),
                    scope.get<UserPreferencesFlows>(),
                    scope.get<ChargingLogic>(),
                    scope.get<PaymentStatusUseCase>(),
                )
            }
            21 -> {
                val scope = first as Scope
                // RemoteConfig here is the AnalyticsTrackerWrapper alias that id 23 builds, and
                // ids 20 and 22 request it as well.
                V2gLogic(
                    scope.get<UserPreferencesFlows>(),
                    scope.get<V2gRepository>(),
                    scope.get<RemoteConfig>(),
                    scope.get<Context>(),
                    scope.get<IsLoggedInUseCase>(),
                )
            }
            22 -> {
                val scope = first as Scope
                AnalyticsEnableHelper(
                    scope.get<RemoteConfig>(),
                    scope.get<HttpClientProvider>(),
                    scope.get<AuthSessionUseCase>(),
                )
            }
            23 -> {
                val scope = first as Scope
                // Wraps RemoteConfigSource, the alias for AnalyticsTracker, to produce the
                // AnalyticsTrackerWrapper type that several other branches request.
                RemoteConfig(scope.get<RemoteConfigSource>())
            }
            24 -> {
                val scope = first as Scope
                AccountLogic(scope.get<AccountSettingsUseCase>())
            }
            25 -> {
                val scope = first as Scope
                // VehicleStateHolder aliases RetrieveIsOtpUser and PaymentStatusUseCase aliases
                // RetrieveDeviceId; ChargingStateLogic in id 28 takes both as well, so the two
                // branches share those inputs.
                ChargeApi(
                    scope.get<IsLoggedInUseCase>(),
                    scope.get<PaymentStatusUseCase>(),
                    scope.get<VehicleStateHolder>(),
                    scope.get<PaymentMethodsUseCase>(),
                    scope.get<V2gLogic>(),
                    scope.get<ChargerRepository>(),
                    scope.get<ChargingStateLogic>(),
                    scope.get<AppScope>(),
                )
            }
            26 -> {
                // ChargeRepository here and BillingRepository in id 28 alias the same
                // domain.ChargeRepository type, and KeyValueStore is the same type as
                // PreferenceStore in ids 5 and 27.
                val scope = first as Scope
                // ChargeApi takes no ChargingLogic, so this pair resolves without a cycle.
                ChargingLogic(
                    scope.get<ChargeRepository>(),
                    scope.get<UserPreferencesFlows>(),
                    scope.get<KeyValueStore>(),
                    scope.get<V2gLogic>(),
                    scope.get<ChargeApi>(),
                )
            }
            27 -> {
                val scope = first as Scope
                // Reads the same PreferenceStore type as id 5.
                TrackingConsentStore(scope.get<PreferenceStore>())
            }
            28 -> {
                val scope = first as Scope
                // Needs none of the types built in this file, so it resolves at the bottom of the
                // ChargeApi and ChargingLogic chain without further nesting.
                ChargingStateLogic(
                    scope.get<BillingRepository>(),
                    scope.get<IsLoggedInUseCase>(),
                    scope.get<VehicleStateHolder>(),
                    scope.get<PaymentStatusUseCase>(),
                )
            }
            else -> AppStateHolder()
        }
    }
}
