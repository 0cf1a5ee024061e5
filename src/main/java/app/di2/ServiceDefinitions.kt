/*
 * Declares Koin modules that tell the container how to build the app's repositories, APIs, UI
 * helpers and mappers. Each get() inside a definition is resolved by type, or by name qualifier,
 * when the object is first requested, so every constructor argument must itself have a definition
 * in a loaded module. single entries keep one shared instance for the container's life, while
 * factory entries build a new instance on every request.
 */
package app.di2

import account.AccountScreenState
import app.navigation.DialogEvents
import android.content.Context
import chargingsession.ChargingSessionApi
import fi.melranex.logic.charging.ChargingSessionRepository
import fi.melranex.features.analytics.AnalyticsConsentStream
import fi.melranex.features.analytics.DatadogLogic
import fi.melranex.features.analytics.RequestUpdateAnalyticsConsentGranted
import fi.melranex.logic.CoroutineFlowDelegate
import fi.melranex.sharedlogic.feature.account.data.AccountLocalDataSource
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import fi.melranex.utils.LocationHelper
import app.ui.helpers.InputChecks as AppEnvironment
import app.ui.helpers.BrandResources
import helpers.FeatureFlags
import helpers.PriceFormatter
import links.StationUriBuilder
import app.account.ui.LocationStore
import navigation.NavigationEvents
import notifications.NotificationStatusRepository as NotificationsRepository
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import paymentcard.PaymentCardTextProvider as PaymentCardTexts
import app.profile.ui.ProfileItemPair
import app.assets.AssetConfigMapper
import app.registration.ui.CountryResidenceFilter
import registration.RegistrationFormMapper
import selectaccount.AccountLoader
import seed.NameSeed
import app.nav.SnackbarController
import app.nav.SnackbarMessages
import stationapi.StationApi
import stationapi.StationApiRepository
import stationsource.StationRemoteApis
import stationsource.StationStatusCache
import fi.melranex.sharedlogic.feature.station.EvseRepository
import tariffs.weakly.ui.TariffCellMapper
import tariffs.weakly.ui.WeaklyTariffsCellsMapper
import app.telemetry.DatadogController
import app.util2.PasswordStrengthChecker

internal object ServiceDefinitions {
    val apiServices2 = module {
        // The second and third arguments are looked up by the qualifiers "resource strings" and
        // "products info", so they must be registered under those exact names, not just by type.
        single { AccountLocalDataSource(get(), get(named("resource strings")), get(named("products info"))) }
        single { NotificationsRepository(get()) }
    }

    val apiServices3 = module {
        single { StationApi(get()) }
        single { StationApiRepository(get()) }
        // As a single, whatever this cache holds is shared by every class that injects it for as
        // long as the container lives.
        single { StationStatusCache() }
        single { StationRemoteApis(get(), get()) }
        // bind adds ChargingApi as a second key for the same singleton, so asking for either
        // StationRepositoryImpl or repository.ChargingApi returns one shared object.
        single { StationRepositoryImpl(get(), get()) } bind repository.ChargingApi::class
        single { EvseRepository(get()) }
        single { ChargingSessionApi(get()) }
        single { ChargingSessionRepository() }
    }

    val general = module {
        single { DatadogController(get(), get()) }
        single { StationUriBuilder() }
        // factory: every injection gets its own CoroutineFlowDelegate, so no state is shared
        // between the classes that take one.
        factory { CoroutineFlowDelegate(get(), get()) }
        factory { PaymentCardTexts(get(), get()) }
        factory { PasswordStrengthChecker(get()) }
        factory { SnackbarController(get(), get()) }
        // single, so every request for SnackbarMessages returns the same instance, even though
        // each SnackbarController is built fresh.
        single { SnackbarMessages() }
        // The common dialog's clicks: one holder, shared by the dialog and the view model that opened it.
        single { DialogEvents() }
        factory { NavigationEvents(get(), get()) }
        factory { LocationHelper(get()) }
        single { AnalyticsConsentStream(get(), get(), get()) }
        // singleOf fills each constructor parameter with get() by its type, the same as writing
        // the single block by hand.
        singleOf(::RequestUpdateAnalyticsConsentGranted)
        // The consent writer under the type that the consent's update takes (job 35's analytics consent)
        single<app.telemetry.AnalyticsConsentSetter> { get<app.telemetry.AnalyticsConsentWriter>() }
        single { DatadogLogic(get(), get(), get()) }
    }

    val registration = module {
        factory {
            // Each NameSeed creation first resolves BrandResources, so this factory throws if
            // BrandResources has no definition.
            get<BrandResources>()
            NameSeed()
        }

        factory {
            CountryResidenceFilter(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        factory {
            RegistrationFormMapper(get(),
                get()
            )
        }

        // The sign-in's account pick takes it (AuthenticationSelectAccountViewModel).
        factoryOf(::AccountLoader)
    }

    val profile = module {
        factoryOf(::ProfileItemPair)
        factoryOf(::AssetConfigMapper)
    }

    val tariffs = module {
        factoryOf(::TariffCellMapper)
        factoryOf(::WeaklyTariffsCellsMapper)
    }

    val uiHelpers = module {
        factory {
            // Computed on each injection from the Context's resources; for example, a true
            // resource on a build where isStaging is false gives enabled = true.
            val context = get<Context>()
            // Boolean resource switch, always off on staging builds
            FeatureFlags().apply { enabled = context.resources.getBoolean(2131034203) && !AppEnvironment.isStaging }
        }
        // Each PriceFormatter gets its own fresh LinkedHashMap, so entries cached by one formatter
        // are never seen by another.
        factory { PriceFormatter().apply { cache = LinkedHashMap() } }
    }

    val account2 = module {
        // factory, so each injection starts from a new AccountScreenState and nothing carries over
        // between resolutions.
        factory { AccountScreenState() }
        factory { LocationStore() }
    }
}
