/*
 * Builds the object for one Koin definition, chosen by the integer caseIndex fixed at
 * construction, so one class can back many registrations. When Koin invokes it with the requesting
 * scope and parameters, the matching branch pulls each constructor dependency from that scope with
 * get and returns the new instance typed as Any. The parameters argument is never read.
 * Dependencies are looked up at build time, so a definition only succeeds once everything it asks
 * for is resolvable in the scope.
 */
package app.di2

import repository.AccountRepository
import analytics.AnalyticsEventSink
import analytics.AnalyticsTracker
import homecharger.ApiClient
import homecharger.HomeChargerCalls as ChargerCodeProvider
import homecharger.HomeChargerCalls as ChargerDataSource
import homecharger.ChargerListDataSource
import homecharger.ChargerSetupService
import homecharger.HomeChargerCalls as PrivateChargeApi
import homecharger.HomeChargerCalls as SessionDataSource
import homecharger.HomeChargerCalls as StationDataSource
import repository.ChargingApi
import app.compat.AccountSettingsStore
import app.compat.AccountTokenStore
import fi.melranex.sharedlogic.feature.account.domain.RequestDeleteAccount
import fi.melranex.sharedlogic.feature.account.domain.RequestVerifyPassword
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveMonthlyStats
import fi.melranex.sharedlogic.feature.map.data.MapRemoteDataSource
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RequestDeleteOtpPayment
import fi.melranex.sharedlogic.feature.payment.domain.RequestInitOtpPayment
import fi.melranex.sharedlogic.feature.payment.domain.RequestIsCpoSupportedPayment
import fi.melranex.sharedlogic.feature.payment.domain.RequestReceipt
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import io.ktor.client.HttpClient
import repository.PaymentRepository
import map.repository.MapCache
import map.repository.MapRepositoryImpl
import mapsource.MapDataSource
import network.client.ApiV4
import network.client.MapApi
import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import datasource.PaymentLocalDataSource as CrashReporter
import profile.holder.ProfileHolder
import api.ApiService
import store.ChargeSessionStore
import store.ChargeStationStore
import token.TokenStore

/** Koin `single` definitions; [caseIndex] selects which instance is built. */
class SingleDefinitionFactory(@JvmField val caseIndex: Int) :
    Function2<Scope, DefinitionParameters, Any> {
    /**
     * Any index not listed, including 14, 17, negatives and values above 28, falls to the else
     * branch and yields RetrieveOtpPaymentMethods.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): Any = when (caseIndex) {
        // ChargerDataSource, StationDataSource, SessionDataSource, ChargerCodeProvider and
        // PrivateChargeApi are all aliases of HomeChargerCalls, so cases 0, 3, 4, 6 and 7 each
        // build a separate instance of that one class from an ApiClient.
        0 -> ChargerDataSource(p1.get<ApiClient>())
        1 -> ChargerListDataSource(p1.get<ApiClient>())
        // The verify-password use case is taken from the scope rather than built here, so its
        // lifetime follows its own definition.
        2 -> RequestDeleteAccount(
            accountRepository = p1.get<AccountRepository>(),
            requestVerifyPassword = p1.get<RequestVerifyPassword>(),
        )
        3 -> StationDataSource(p1.get<ApiClient>())
        4 -> SessionDataSource(p1.get<ApiClient>())
        5 -> ChargerSetupService(p1.get<ApiClient>())
        6 -> ChargerCodeProvider(p1.get<ApiClient>())
        7 -> PrivateChargeApi(p1.get<ApiClient>())
        // Cases 8 and 9 take the same two dependencies positionally, ApiClient first and then the
        // login check.
        8 -> RetrieveLastMonthStats(
            p1.get<ApiClient>(),
            p1.get<IsLoggedInUseCase>(),
        )
        9 -> RetrieveMonthlyStats(
            p1.get<ApiClient>(),
            p1.get<IsLoggedInUseCase>(),
        )
        10 -> {
            // Resolved but not passed on
            p1.get<ApiService>()
            MapCache()
        }
        11 -> MapRemoteDataSource(p1.get<MapApi>())
        // The cache and remote source are resolved by type from the scope instead of being
        // constructed, so this repository shares whatever instances those definitions provide.
        12 -> MapRepositoryImpl(
            p1.get<MapCache>(),
            p1.get<MapRemoteDataSource>(),
        )
        // The dependency type is inferred from the constructor parameter, as in cases 18 and 24.
        13 -> ChargeStationStore(p1.get())
        15 -> AccountTokenStore(p1.get<MapDataSource>())
        16 -> AccountSettingsStore(p1.get<MapDataSource>())
        18 -> CrashReporter(p1.get())
        19 -> ProfileHolder(p1.get<ApiV4>())
        // The three dependencies are passed positionally, so their order must match the
        // constructor: profile holder, the CrashReporter alias of PaymentLocalDataSource, then the
        // token store.
        20 -> PaymentRepositoryImpl(
            p1.get<ProfileHolder>(),
            p1.get<CrashReporter>(),
            p1.get<TokenStore>(),
        )
        21 -> AnalyticsTracker(p1.get<HttpClient>())
        // RetrieveDeviceId is case 27.
        22 -> RequestDeleteOtpPayment(
            deviceIdRetriever = p1.get<RetrieveDeviceId>(),
            repository = p1.get<PaymentRepository>(),
        )
        // Cases 22, 23, 25, 26 and the else branch share one shape, a RetrieveDeviceId plus a
        // PaymentRepository from the scope.
        23 -> RequestInitOtpPayment(
            deviceIdRetriever = p1.get<RetrieveDeviceId>(),
            repository = p1.get<PaymentRepository>(),
        )
        24 -> ChargeSessionStore(p1.get())
        25 -> RequestIsCpoSupportedPayment(
            deviceIdRetriever = p1.get<RetrieveDeviceId>(),
            repository = p1.get<PaymentRepository>(),
        )
        26 -> RequestReceipt(
            deviceIdRetriever = p1.get<RetrieveDeviceId>(),
            repository = p1.get<PaymentRepository>(),
        )
        // The device-id use case itself needs a PaymentRepository, so the payment use cases reach
        // that repository both directly and through this object.
        27 -> RetrieveDeviceId(p1.get<PaymentRepository>())
        // Takes an HttpClient like case 21, plus the login check, both by named argument.
        28 -> AnalyticsEventSink(
            httpClient = p1.get<HttpClient>(),
            isLoggedInUseCase = p1.get<IsLoggedInUseCase>(),
        )
        else -> RetrieveOtpPaymentMethods(
            deviceIdRetriever = p1.get<RetrieveDeviceId>(),
            repository = p1.get<PaymentRepository>(),
        )
    }
}
