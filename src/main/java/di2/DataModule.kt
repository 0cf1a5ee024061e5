/*
 * Declares one Koin module in which every definition is a single. Each type is therefore built
 * once per Koin instance, on its first lookup, and that same instance goes to every later get.
 * Most definitions come from the three indexed factories, each cast to a Definition of the type it
 * should return. A few are lambdas that call a constructor and fill its parameters with get().
 * Definitions marked with bind can also be found under a second type. Dependencies are looked up
 * only when a single is first built, so a factory's lookups must be registered in the same Koin
 * start.
 */
package di2

import app.di2.ModuleFactory
import app.di2.ServiceFactory
import app.di2.SingleDefinitionFactory
import org.koin.core.definition.Definition
import org.koin.dsl.bind
import org.koin.dsl.module

/** Repositories, use cases and data sources, built by ModuleFactory, ServiceFactory and SingleDefinitionFactory. */
object DataModule {
    /**
     * The module is built when DataModule is first touched, and loading it into Koin only stores
     * the definitions. The order of entries here does not decide build order, because each single
     * resolves its own dependencies when it is first requested.
     */
    val module = module {
        // Definition<T> is Koin's (Scope, ParametersHolder) -> T. Because T is erased at runtime,
        // this cast only checks, as the module is built, that ModuleFactory(0) is a two-argument
        // function. T, read through single's reified type, fixes the key SaveTokenUseCase is found
        // under, and the returned object is checked only where a caller uses it as that type.
        single(definition = ModuleFactory(0) as Definition<repository.wrappers.SaveTokenUseCase>)
        // In a lambda definition each get() resolves the type of the constructor parameter it
        // fills, from the scope that builds DeviceStateSource. Koin throws if no definition of
        // that type is registered.
        single { repository.wrappers.DeviceStateSource(get()) }
        single { repository.wrappers.ChargeRepositoryRef(get()) }
        single { repository.wrappers.SessionRepositoryRef(get()) }
        single(definition = ModuleFactory(1) as Definition<repository.wrappers.AnalyticsConfigRef>)
        single(definition = ModuleFactory(2) as Definition<repository.wrappers.AnalyticsRef>)
        single(definition = ModuleFactory(3) as Definition<fi.melranex.sharedlogic.refactored.domain.usecase.RequestRegisterNewCustomer>)
        single(definition = ModuleFactory(4) as Definition<repository.wrappers.VehicleRepository>)
        // bind adds AuthRepository as a second key for this same single, so get<AuthRepository>()
        // and get<AuthRepositoryImpl>() return one object.
        single(definition = ModuleFactory(5) as Definition<fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl>) bind fi.melranex.sharedlogic.feature.auth.domain.AuthRepository::class
        single(definition = ModuleFactory(6) as Definition<repository.wrappers.RegisterCallbackUseCase>)
        single(definition = ModuleFactory(7) as Definition<repository.wrappers.DeviceRepositoryRef>)
        single(definition = ModuleFactory(8) as Definition<repository.wrappers.UserRepositoryRef>)
        single(definition = ModuleFactory(9) as Definition<repository.wrappers.SettingsRepositoryRef>)
        single(definition = ModuleFactory(10) as Definition<fi.melranex.sharedlogic.refactored.domain.usecase.brasaro.OrderNewChargingTagUseCase>)
        single(definition = ModuleFactory(11) as Definition<fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards.GetAddPaymentCardUrlUseCase>)
        single(definition = ModuleFactory(12) as Definition<repository.PaymentCardsRepository>)
        single(definition = ModuleFactory(13) as Definition<fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards.RequestCreditWorthiness>)
        single(definition = ModuleFactory(14) as Definition<fi.melranex.sharedlogic.refactored.domain.usecase.ixretra.GetHomeChargersUseCase>)
        single(definition = ModuleFactory(15) as Definition<fi.melranex.sharedlogic.refactored.domain.usecase.ixretra.SubmitFleetReimbursementDataUseCase>)
        single(definition = ModuleFactory(16) as Definition<fi.melranex.sharedlogic.feature.auth.domain.SessionValidator>)
        single(definition = ModuleFactory(17) as Definition<data.ChargeRepositoryImpl>) bind domain.ChargeRepository::class
        single(definition = ModuleFactory(18) as Definition<fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipt>)
        single(definition = ModuleFactory(19) as Definition<fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipts>)
        single(definition = ModuleFactory(20) as Definition<mappers.PageStatusMapper>)
        single(definition = ModuleFactory(21) as Definition<app.helpers.Asset>)
        // Registered as a single, so every get<ConfigHolder>() in this Koin start receives the
        // same holder, carrying the same ConfigProvider.
        single(definition = ModuleFactory(22) as Definition<config.ConfigHolder>)
        single(definition = ModuleFactory(23) as Definition<time.TimeProviderImpl>)
        single(definition = ModuleFactory(24) as Definition<fi.melranex.sharedlogic.feature.auth.domain.RequestLogout>)
        single(definition = ModuleFactory(25) as Definition<fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase>)
        // These are inline singles: RetrieveIsOtpUser and RetrieveIsLoggedIn take one dependency
        // each, and RequestVerifyPassword takes two. Each dependency is resolved by constructor
        // parameter type on first request.
        single { fi.melranex.sharedlogic.feature.payment.domain.RetrieveIsOtpUser(get()) }
        single { fi.melranex.sharedlogic.feature.auth.domain.RetrieveIsLoggedIn(get()) }
        single(definition = ModuleFactory(26) as Definition<fi.melranex.sharedlogic.feature.auth.domain.AuthSessionManager>)
        single { fi.melranex.sharedlogic.feature.account.domain.RequestVerifyPassword(get(), get()) }
        // Clock reads the system clock on each now(). As a single, it is the one instance that any
        // get<Clock>() receives.
        single(definition = ModuleFactory(27) as Definition<deeplinks.Clock>)
        single(definition = ModuleFactory(28) as Definition<deeplinks.DeepLinkRepository>)
        single(definition = ModuleFactory(29) as Definition<fi.melranex.sharedlogic.feature.account.data.AccountRemoteDataSource>)
        // DeepLinkDataSource holds mutable state in its loading flow. Registering it as a single
        // is what lets every holder of it see the same deep link being loaded and apply dispatch
        // to that one item.
        single { deeplinks.DeepLinkDataSource() }
        // ServiceFactory 0 to 3 register the deep-link connector types. ConnectorHandler, at 3, is
        // the type that deeplink.DeepLinkHandler names.
        single(definition = ServiceFactory(0) as Definition<app.deeplink2.ConnectorSelector>)
        single(definition = ServiceFactory(1) as Definition<app.deeplink2.ConnectorResolver>)
        single(definition = ServiceFactory(2) as Definition<fi.melranex.sharedlogic.feature.deeplink.domain.DeepLinkLoader>)
        single(definition = ServiceFactory(3) as Definition<app.deeplink2.ConnectorHandler>)
        single(definition = ServiceFactory(4) as Definition<app.favourites.FavouritesCache>)
        single(definition = ServiceFactory(5) as Definition<app.favourites.FavouritesNetwork>)
        single(definition = ServiceFactory(6) as Definition<fi.melranex.sharedlogic.feature.favourites.data.FavouritesRepositoryImpl>) bind favouritesrepository.FavouritesRepository::class
        single(definition = ServiceFactory(7) as Definition<fi.melranex.sharedlogic.feature.favourites.domain.RequestAddFavourite>)
        single(definition = ServiceFactory(8) as Definition<app.favouritesstate.FavouritesStore>)
        single(definition = ServiceFactory(9) as Definition<fi.melranex.sharedlogic.feature.favourites.domain.RetrieveFavourites>)
        single(definition = ServiceFactory(10) as Definition<fi.melranex.sharedlogic.feature.account.data.AccountRepositoryImpl>) bind repository.AccountRepository::class
        single(definition = ServiceFactory(11) as Definition<notifications.NotificationStoreHolder>)
        single(definition = ServiceFactory(12) as Definition<datasource.FirebaseTokenLocalDataSource>)
        single(definition = ServiceFactory(13) as Definition<datasource.RemoteDataSource>)
        single(definition = ServiceFactory(14) as Definition<fi.melranex.sharedlogic.feature.firebase.data.FirebaseTokenRepositoryImpl>) bind fi.melranex.sharedlogic.feature.firebase.data.FirebaseTokenRepository::class
        // bind makes this single the answer to get<NotificationsStatusDataSource>(), the interface
        // with enable, disable and the two status flows.
        single(definition = ServiceFactory(15) as Definition<fi.melranex.sharedlogic.feature.firebase.data.NotificationsRepositoryImpl>) bind datasource.NotificationsStatusDataSource::class
        single(definition = ServiceFactory(16) as Definition<notifications.NotificationRepositoryHolder>)
        single(definition = ServiceFactory(17) as Definition<fi.melranex.sharedlogic.feature.firebase.domain.DeleteRemoteFirebaseToken>)
        single(definition = ServiceFactory(18) as Definition<fi.melranex.sharedlogic.feature.firebase.domain.GetUserNotificationsStatus>)
        single(definition = ServiceFactory(19) as Definition<notifications.NotificationSettingsRepository>)
        single(definition = ServiceFactory(20) as Definition<notifications.NotificationRepository>)
        single(definition = ServiceFactory(21) as Definition<fi.melranex.sharedlogic.feature.account.domain.RequestChangePassword>)
        single(definition = ServiceFactory(22) as Definition<fi.melranex.sharedlogic.feature.firebase.domain.SaveFirebaseTokenToLocal>)
        single(definition = ServiceFactory(23) as Definition<fi.melranex.sharedlogic.feature.firebase.domain.SendFirebaseTokenToRemote>)
        single(definition = ServiceFactory(24) as Definition<notifications.NotificationStatusRepository>)
        single(definition = ServiceFactory(25) as Definition<fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource>)
        single(definition = ServiceFactory(26) as Definition<app.network.NetworkModule>)
        // HomeChargerRepositoryImpl can also be found as homecharger.ApiClient.
        single(definition = ServiceFactory(27) as Definition<fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl>) bind homecharger.ApiClient::class
        // This definition and the SingleDefinitionFactory definitions for 0, 3, 4, 6 and 7 all
        // register HomeChargerCalls with no qualifier in the root scope. They therefore share one
        // Koin key, as IndexKeys builds it, and Koin's mapping holds one definition per key.
        single(definition = ServiceFactory(28) as Definition<homecharger.HomeChargerCalls>)
        single(definition = SingleDefinitionFactory(0) as Definition<homecharger.HomeChargerCalls>)
        single(definition = SingleDefinitionFactory(1) as Definition<homecharger.ChargerListDataSource>)
        single(definition = SingleDefinitionFactory(2) as Definition<fi.melranex.sharedlogic.feature.account.domain.RequestDeleteAccount>)
        single(definition = SingleDefinitionFactory(3) as Definition<homecharger.HomeChargerCalls>)
        single(definition = SingleDefinitionFactory(4) as Definition<homecharger.HomeChargerCalls>)
        single(definition = SingleDefinitionFactory(5) as Definition<homecharger.ChargerSetupService>)
        single(definition = SingleDefinitionFactory(6) as Definition<homecharger.HomeChargerCalls>)
        single(definition = SingleDefinitionFactory(7) as Definition<homecharger.HomeChargerCalls>)
        single(definition = SingleDefinitionFactory(8) as Definition<fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats>)
        single(definition = SingleDefinitionFactory(9) as Definition<fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveMonthlyStats>)
        single(definition = SingleDefinitionFactory(10) as Definition<map.repository.MapCache>)
        single(definition = SingleDefinitionFactory(11) as Definition<fi.melranex.sharedlogic.feature.map.data.MapRemoteDataSource>)
        // MapCache, MapRemoteDataSource and MapRepositoryImpl come from indices 10 to 12. The
        // repository can also be found as mapsource.MapDataSource.
        single(definition = SingleDefinitionFactory(12) as Definition<map.repository.MapRepositoryImpl>) bind mapsource.MapDataSource::class
        single(definition = SingleDefinitionFactory(13) as Definition<store.ChargeStationStore>)
        single(definition = SingleDefinitionFactory(15) as Definition<app.compat.AccountTokenStore>)
        single(definition = SingleDefinitionFactory(16) as Definition<app.compat.AccountSettingsStore>)
        // PaymentLocalDataSource maps a missing stored value to an empty card list and to 0 for
        // the odometer. As a single, its two flows are built once and shared.
        single(definition = SingleDefinitionFactory(18) as Definition<datasource.PaymentLocalDataSource>)
        single(definition = SingleDefinitionFactory(19) as Definition<profile.holder.ProfileHolder>)
        // The same PaymentRepositoryImpl instance also answers
        // get<repository.PaymentRepository>().
        single(definition = SingleDefinitionFactory(20) as Definition<fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl>) bind repository.PaymentRepository::class
        single(definition = SingleDefinitionFactory(21) as Definition<analytics.AnalyticsTracker>)
        single(definition = SingleDefinitionFactory(22) as Definition<fi.melranex.sharedlogic.feature.payment.domain.RequestDeleteOtpPayment>)
        single(definition = SingleDefinitionFactory(23) as Definition<fi.melranex.sharedlogic.feature.payment.domain.RequestInitOtpPayment>)
        single(definition = SingleDefinitionFactory(24) as Definition<store.ChargeSessionStore>)
        single(definition = SingleDefinitionFactory(25) as Definition<fi.melranex.sharedlogic.feature.payment.domain.RequestIsCpoSupportedPayment>)
        single(definition = SingleDefinitionFactory(26) as Definition<fi.melranex.sharedlogic.feature.payment.domain.RequestReceipt>)
        single(definition = SingleDefinitionFactory(27) as Definition<fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId>)
        // AnalyticsEventSink is its own single, apart from AnalyticsTracker at index 21 and the
        // analytics refs from ModuleFactory 1 and 2.
        single(definition = SingleDefinitionFactory(28) as Definition<analytics.AnalyticsEventSink>)
        single(definition = SingleDefinitionFactory(29) as Definition<fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods>)
    }
}
