/*
 * Turns one class into many single-argument callbacks, with the constructor's id choosing which
 * one runs on each invoke. Ids 0, 6 and 17 write bean definitions into a Koin module: HTTP clients
 * for ids 0 and 6, and the application's repositories, managers, formatters and mappers for id 17.
 * Ids 1, 12 and 13 append fields to a date format builder. Ids 2, 3, 4, 5, 8, 9, 10 and 11 set
 * timeout, logging, XML, HTTP-builder and JSON options. Ids 7, 14, 15 and 16 return a computed
 * value, and any other id goes to FeatureModules.declare. An instance keeps no state beyond id, so
 * the same instance can be invoked any number of times, but each call's argument must have the
 * type its branch casts to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di.config

import androidx.recyclerview.widget.J_2
import branding.ThemeProvider
import cards.CardMapper
import chargers.ChargerRepository
import connectors.ConnectorMapper
import consent.ConsentManager
import container.ModuleDefinition
import container.createdAtStart
import container.getCreatedAtStart
import coremodule.CoreDefinitions
import coroutines.DispatcherElement
import coroutines.JobElement
import repository.AccountRepository
import domain.ChargeRepository as ChargingRepository
import data.PreferencesRepository
import data.SessionRepository
import data.SessionRepositoryImpl
import data.StationRepository
import dateformat.DateFormatBuilder
import dateformat.DateTimeFormatBuilder
import dateparts.DateComponents
import definitionkeys.IndexKeys
import dsl.DslHelpers
import environment.DevHttpSetup
import environment.Environment
import environment.EnvironmentConfig
import evses.EvseMapper
import favorites.FavoritesManager
import fi.melranex.data.local.LocalStorage
import fi.melranex.di.koin.KoinDefinitionLambda as NetworkDefinitions
import fi.melranex.features.analytics.AnalyticsLogger
import fi.melranex.features.analytics.AnalyticsService
import analytics.AnalyticsTracker
import fi.melranex.features.dynamicbranding.BrandingManager
import fi.melranex.features.invoice.InvoiceManager
import fi.melranex.features.invoice.InvoiceRepository
import fi.melranex.features.odometer.OdometerManager
import fi.melranex.features.payment.PaymentManager
import repository.PaymentRepository
import fi.melranex.features.ixretra.PrivateChargerManager
import fi.melranex.features.profile.fragment.ProfileStateHolder
import fi.melranex.features.profile.logic.ProfileManager
import fi.melranex.features.profile.logic.ProfileRepository
import fi.melranex.features.alravia.clustor.ClusterItemMapper
import fi.melranex.features.alravia.clustor.ClusterRenderer
import fi.melranex.features.alravia.stationdetails.mapper.StationDetailsMapper
import fi.melranex.features.alravia.stationdetails.mapper.StationPricesMapper
import fi.melranex.features.qr.QrCodeParser
import fi.melranex.features.summary.SummaryManager
import fi.melranex.features.summary.mapper.SummaryMapper
import fi.melranex.features.v2g.V2gManager
import fi.melranex.logic.ConnectivityMonitor
import fi.melranex.logic.StartupManager
import fi.melranex.logic.UserLogic
import fi.melranex.logic.charging.ChargingSessionManager
import fi.melranex.logic.charging.ChargingSessionRepository
import fi.melranex.logic.charging.ChargingStatusPoller
import fi.melranex.ui.common.dialog.DialogManager
import fi.melranex.ui.main.MainNavigator
import fi.melranex.utils.InputValidator
import filters.FilterRepository
import formatting.CompactDateFormats
import formatting.DateFormatter
import app.ui.helpers.DistanceFormatter
import formatting.DurationFormatter
import formatting.EnergyFormatter
import formatting.MonthNameFormats
import formatting.PowerFormatter
import app.ui.helpers.PriceFormatter
import formatting.TimeFormatter
import history.HistoryItemMapper
import history.HistoryMapper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.logging.LogLevel
import json.JsonSettings
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import locations.AddressMapper
import locations.CoordinateMapper
import locations.LocationMapper
import logging.LoggingSettings
import map.MapStateHolder
import mapitems.MapItemProvider
import markers.MarkerMapper
import app.di3.ApiV4Impl as NetworkModule
import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy
import nl.adaptivity.xmlutil.serialization.XmlConfig
import notifications.NotificationCenter
import notifications.NotificationMapper
import okhttp3.OkHttpClient
import openinghours.OpeningHoursMapper
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import app.di3.AppModule
import appmodule.ComponentDefinitions
import appmodule.FeatureModules
import appmodule.MapperDefinitions
import pricing.PricingMapper
import providers.FactoryProvider
import providers.definition
import sellernotifications.SellerNotificationsApi as NotificationService
import receipts.ReceiptMapper
import koindsl.ModuleDefinitions as SingleRegistrar
import reservations.ReservationMapper
import resources.ResourceFormatter
import resources.ResourceProvider
import resources.StringResolver
import org.koin.core.registry.ScopeRegistry
import scopes.RootScopes
import session.LogoutListener
import sessions.SessionMapper
import stations.StationMapper
import subscriptions.PlanMapper
import subscriptions.SubscriptionMapper
import support.SupportMapper
import tariffs.TariffMapper
import text.StringBuilders
import timeout.TimeoutSettings
import token.TokenStore
import vehicles.VehicleMapper
import wallet.WalletMapper
import nl.adaptivity.xmlutil.serialization.XmlConfig.Builder as XmlConfigScope

/**
 * Configuration lambdas for DI modules, HTTP clients, serializers and date formats,
 * selected by [id].
 */
class AppConfigBlock(val id: Int) : (Any?) -> Any? {

    /**
     * Dispatches on id and casts arg to the type that branch expects; an argument of another type,
     * or null, makes the cast throw before anything is configured. Configuration branches return
     * Unit. Branches 7, 14, 15 and 16 return a value, and the else branch returns whatever
     * FeatureModules.declare returns.
     */
    override fun invoke(arg: Any?): Any? {
        // One timeout value shared by the timeout branches; 45000 ms is 45 seconds. It is declared
        // as a nullable Long because that is the type the timeout setters and
        // TimeoutSettings.validate are given here.
        val timeoutMillis: Long? = 45000L
        // These three values are built on every call, whatever the id; only branches 3, 5, 9 and
        // 11 read them.
        val quietLevel = LogLevel.NONE
        val verboseLevel = LogLevel.BODY
        val production = Environment.PRODUCTION
        // Ids are checked in order 0 to 17; everything else, negatives included, falls through to
        // the else branch.
        return when (id) {
            0 -> {
                // The module being filled; every definition below is attached to it and to no
                // other module.
                val module = arg as ModuleDefinition
                // The qualifier is part of the binding's identity, so a consumer must ask for
                // HttpClient with this same name to get this instance.
                val tokensQualifier = DslHelpers.named("Tokens")
                // Only the number chooses which network definition builds the client; keep it
                // paired with the "Tokens" qualifier.
                val tokensDefinition = NetworkDefinitions(23)
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val tokensClass = HttpClient::class
                // Root-scope qualifier: the client lives in the container's root scope rather than
                // in a child scope.
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Builds a singleton definition for HttpClient, with no secondary types, and hands
                // it with the module to SingleRegistrar.register. The returned factory is what can
                // be queued for eager creation below.
                val tokensFactory = SingleRegistrar.register(
                    BeanDefinition(scopeQualifier, tokensClass, tokensQualifier, tokensDefinition, kind, secondaryTypes),
                    module
                )
                // The client is created at start-up only when the whole module was declared
                // createdAtStart; otherwise it is built the first time it is resolved.
                if (module.createdAtStart) {
                    module.prepareForCreationAtStart(tokensFactory)
                }
                // Registration works by changing the module, so the branch itself returns Unit.
                Unit
            }
            1 -> {
                // yyyy-MM-dd
                val builder = arg as DateFormatBuilder
                // Appends year, dash, month number, dash, day of month in that order; reordering
                // these calls changes the parsed and printed layout, e.g. a date of 7 March 2024
                // prints as 2024-03-07 only in this order.
                DateComponents.year(builder)
                DslHelpers.appendChar(builder, '-')
                DateComponents.monthNumber(builder)
                DslHelpers.appendChar(builder, '-')
                DateComponents.dayOfMonth(builder)
                Unit
            }
            2 -> {
                // Settles request, connect and socket timeouts to the same 45000 ms value; branch
                // 8 does exactly the same.
                val settings = arg as TimeoutSettings
                // The value is passed to validate before each of the three assignments, so an
                // invalid value would fail before that setting is written.
                TimeoutSettings.validate(timeoutMillis)
                settings.requestTimeoutMillis = timeoutMillis
                TimeoutSettings.validate(timeoutMillis)
                settings.connectTimeoutMillis = timeoutMillis
                TimeoutSettings.validate(timeoutMillis)
                settings.socketTimeoutMillis = timeoutMillis
                Unit
            }
            3 -> {
                val settings = arg as LoggingSettings
                // Logging level depends on a global flag read at call time: BODY when verbose
                // logging is on, NONE otherwise. The flag has to be set before the client is
                // configured, since later changes are not seen by an already configured client.
                // Branch 9 behaves the same way.
                settings.level = if (EnvironmentConfig.verboseLogging) verboseLevel else quietLevel
                Unit
            }
            4 -> {
                // Rebuilds the XML policy with the replaced handler, keeping the other settings
                val scope = arg as XmlConfigScope
                // Works on the builder's policy builder, whose current settings are read back
                // below so that only the unknown-child handler changes.
                val policyBuilder = scope.policyBuilder()
                // xmlutil's ignoring handler skips XML elements and attributes that the target
                // class does not declare instead of failing the decode.
                val unknownChildHandler = XmlConfig.IGNORING_UNKNOWN_CHILD_HANDLER
                // Stored on the builder too, so a later build from this builder keeps the same
                // handler as the policy assigned below.
                policyBuilder.unknownChildHandler = unknownChildHandler
                // These reads come after the handler assignment and before the policy is built;
                // each value is carried into the new policy unchanged.
                val pedantic = policyBuilder.pedantic
                val autoPolymorphic = policyBuilder.autoPolymorphic
                val encodeDefault = policyBuilder.encodeDefault
                // The builder's type discriminator name is null unless one was set.
                val typeDiscriminatorName = policyBuilder.typeDiscriminatorName
                val throwOnRepeatedElement = policyBuilder.throwOnRepeatedElement
                // The new policy replaces scope.policy outright, so any option not passed to this
                // constructor falls back to the constructor's own default.
                scope.policy = DefaultXmlSerializationPolicy(
                    pedantic, autoPolymorphic, encodeDefault, unknownChildHandler,
                    typeDiscriminatorName, throwOnRepeatedElement
                )
                Unit
            }
            5 -> {
                val builder = arg as OkHttpClient.Builder
                // Dev HTTP setup is applied in every environment except production; in production
                // the builder is left untouched. Branch 11 repeats this check.
                if (EnvironmentConfig.current != production) {
                    DevHttpSetup.configure(builder)
                }
                Unit
            }
            6 -> {
                val module = arg as ModuleDefinition
                val networkModule = NetworkModule.module
                // Three HttpClient bindings follow, told apart only by qualifier: "Notifications",
                // "EonNotifications" and "DefaultNotifications". Each gets its own index key
                // because the key is built from the qualifier as well as the class.
                val notificationsQualifier = DslHelpers.named("Notifications")
                val notificationsDefinition = NetworkDefinitions(24)
                val factoryKind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                val notificationsClass = HttpClient::class
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Factory kind: a new HttpClient is built on every resolution rather than being
                // shared.
                val notificationsBean = BeanDefinition(
                    scopeQualifier, notificationsClass, notificationsQualifier,
                    notificationsDefinition, factoryKind, secondaryTypes
                )
                // Factory definitions are indexed directly through a FactoryProvider and are never
                // added to the eager set, whatever the module's createdAtStart flag.
                module.indexPrimaryType(FactoryProvider(notificationsBean))
                // Singleton, unlike the "Notifications" binding above: one HttpClient is built and
                // then reused for this qualifier.
                val eonQualifier = DslHelpers.named("EonNotifications")
                val eonDefinition = NetworkDefinitions(25)
                val singleKind = Kind.Singleton
                val eonClass = HttpClient::class
                // Registered like the "Tokens" client in branch 0: the definition and the module
                // go to SingleRegistrar.register, and the returned factory may be queued for
                // start-up.
                val eonFactory = SingleRegistrar.register(
                    BeanDefinition(scopeQualifier, eonClass, eonQualifier, eonDefinition, singleKind, secondaryTypes),
                    module
                )
                // The module flag is read once, and the same value decides eager creation for all
                // three singletons in this branch.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(eonFactory)
                }
                // Reuses the root-scope qualifier, the singleton kind and the secondary-type list
                // built above; only the qualifier and the definition index differ.
                val defaultQualifier = DslHelpers.named("DefaultNotifications")
                val defaultDefinition = NetworkDefinitions(26)
                val defaultClass = HttpClient::class
                val defaultFactory = SingleRegistrar.register(
                    BeanDefinition(scopeQualifier, defaultClass, defaultQualifier, defaultDefinition, singleKind, secondaryTypes),
                    module
                )
                if (createdAtStart) {
                    module.prepareForCreationAtStart(defaultFactory)
                }
                // The notification service is bound with a null qualifier, so it is resolved by
                // its class alone. Its definition index 27 must stay matched to this type.
                val serviceDefinition = NetworkDefinitions(27)
                val serviceClass = NotificationService::class
                val serviceFactory = SingleRegistrar.register(
                    BeanDefinition(scopeQualifier, serviceClass, null, serviceDefinition, singleKind, secondaryTypes),
                    module
                )
                // Queued only if the module itself is createdAtStart, like the two singleton
                // clients before it.
                if (createdAtStart) {
                    module.prepareForCreationAtStart(serviceFactory)
                }
                // All four bindings are now on the module; nothing is resolved or built here.
                Unit
            }
            7 -> {
                // "key:value"
                val pair = arg as Pair<*, *>
                // The Pair's first component must be a String, or the cast throws; the second is
                // appended as is. Following the "key:value" shape, Pair("lang", "fi") gives
                // "lang:fi".
                StringBuilders.builderOf(pair.first as String, ":").append(pair.second).toString()
            }
            8 -> {
                // The same 45000 ms timeout configuration as branch 2, including the validate call
                // before each setter.
                val settings = arg as TimeoutSettings
                TimeoutSettings.validate(timeoutMillis)
                settings.requestTimeoutMillis = timeoutMillis
                TimeoutSettings.validate(timeoutMillis)
                settings.connectTimeoutMillis = timeoutMillis
                TimeoutSettings.validate(timeoutMillis)
                settings.socketTimeoutMillis = timeoutMillis
                Unit
            }
            9 -> {
                // The same logging rule as branch 3: BODY when EnvironmentConfig.verboseLogging is
                // true, NONE otherwise.
                val settings = arg as LoggingSettings
                settings.level = if (EnvironmentConfig.verboseLogging) verboseLevel else quietLevel
                Unit
            }
            10 -> {
                // Sets three relaxed decoding flags so that payloads which differ from the model
                // classes still decode.
                val settings = arg as JsonSettings
                // Under the usual meaning of this flag, a null or unknown value for a property
                // that has a default is replaced by that default instead of failing.
                settings.coerceInputValues = true
                // Lenient parsing accepts input that strict JSON rejects, such as unquoted keys or
                // string values.
                settings.isLenient = true
                // Fields in the payload with no matching property are skipped instead of causing a
                // decode error.
                settings.ignoreUnknownKeys = true
                Unit
            }
            11 -> {
                val builder = arg as OkHttpClient.Builder
                if (EnvironmentConfig.current != production) {
                    DevHttpSetup.configure(builder)
                }
                Unit
            }
            12 -> {
                // day, month name and year separated by spaces
                val builder: DateFormatBuilder = arg as DateTimeFormatBuilder
                val monthNames = MonthNameFormats.names
                // Appends day, space, month name, space, year; for 7 March 2024 this gives "7
                // March 2024" when the supplied names are English ones.
                DateComponents.dayOfMonth(builder)
                DslHelpers.appendChar(builder, ' ')
                // The month text comes from MonthNameFormats.names, so changing that list changes
                // how this format prints and parses month names.
                builder.monthName(MonthNameFormats.names)
                DslHelpers.appendChar(builder, ' ')
                DateComponents.year(builder)
                Unit
            }
            13 -> {
                // yyyyMMdd
                val builder = arg as DateFormatBuilder
                val compactFormat = CompactDateFormats.format
                // Year, month number and day are appended with no separators between them, e.g.
                // 2024-03-07 becomes 20240307, so the field widths alone mark where each field
                // ends.
                DateComponents.year(builder)
                DateComponents.monthNumber(builder)
                DateComponents.dayOfMonth(builder)
                Unit
            }
            14 -> {
                // Acts as a typed filter: it returns the element when it is a JobElement and null
                // for any other element, rather than throwing.
                val element = arg as CoroutineContext.Element
                if (element is JobElement) element else null
            }
            15 -> {
                // Same filter as branch 14, but for DispatcherElement; other element kinds give
                // null.
                val element = arg as CoroutineContext.Element
                if (element is DispatcherElement) element else null
            }
            // Identity: returns the argument unchanged, null included, with no cast.
            16 -> arg
            17 -> {
                // The main application module; every binding below goes into it, first the
                // singletons and then, after the marker comment, the factories.
                val module = arg as ModuleDefinition
                val appModule = AppModule.module
                // This one kind value is shared by every singleton in this branch; the factory
                // section later uses its own factoryKind.
                val kind = Kind.Singleton

                // Each binding picks its definition from CoreDefinitions, ComponentDefinitions or
                // MapperDefinitions by index; the index must stay paired with the class on the
                // following lines, or a different definition gets registered under that type.
                val localStorageDefinition = CoreDefinitions(5)
                val localStorageScope = RootScopes.rootQualifier()
                val localStorageTypes = com.bumptech.glide.e_2.n()
                val localStorageClass = LocalStorage::class
                // The BeanDefinition and the module go to J_2.s, and the factory it returns is
                // what prepareForCreationAtStart and the bind steps work with.
                val localStorageFactory = J_2.s(BeanDefinition(localStorageScope, localStorageClass, null,
                        localStorageDefinition, kind, localStorageTypes), module)
                // Singletons here are built at start-up only when the module is createdAtStart;
                // the four marked eager further down ignore this flag.
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(localStorageFactory)
                }

                // Account repository singleton, registered the same way as local storage above.
                val accountDefinition = CoreDefinitions(16)
                val accountScope = RootScopes.rootQualifier()
                val accountTypes = com.bumptech.glide.e_2.n()
                val accountClass = AccountRepository::class
                val accountFactory = J_2.s(BeanDefinition(accountScope, accountClass, null,
                        accountDefinition, kind, accountTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(accountFactory)
                }

                // Preferences repository singleton; like the others it has a null qualifier, so it
                // is resolved by class alone.
                val preferencesDefinition = CoreDefinitions(27)
                val preferencesScope = RootScopes.rootQualifier()
                val preferencesTypes = com.bumptech.glide.e_2.n()
                val preferencesClass = PreferencesRepository::class
                val preferencesFactory = J_2.s(BeanDefinition(preferencesScope, preferencesClass, null,
                        preferencesDefinition, kind, preferencesTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(preferencesFactory)
                }

                // Registered under the implementation class; the lines after the eager check also
                // expose it as SessionRepository.
                val sessionDefinition = ComponentDefinitions(8)
                val sessionScope = RootScopes.rootQualifier()
                val sessionTypes = com.bumptech.glide.e_2.n()
                val sessionClass = SessionRepositoryImpl::class
                val sessionFactory = J_2.s(BeanDefinition(sessionScope, sessionClass, null,
                        sessionDefinition, kind, sessionTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(sessionFactory)
                }
                // also bind as SessionRepository
                val sessionBindClass = SessionRepository::class
                // The extra binding has to come after the factory exists, because it edits the
                // factory's own bean definition.
                val sessionBean = sessionFactory.beanDefinition
                // Adding to secondaryTypes builds a new list with SessionRepository appended and
                // stores it back. Type-wide lookups in Koin, such as getAll, match on this list.
                sessionBean.secondaryTypes = sessionBean.secondaryTypes + sessionBindClass
                // The index key is made from the interface class with the bean's own qualifier and
                // scope qualifier, so resolving SessionRepository returns the same singleton
                // factory as SessionRepositoryImpl.
                module.saveMapping(IndexKeys.indexKey(sessionBindClass, sessionBean.qualifier, sessionBean.scopeQualifier),
                        sessionFactory)

                // Station repository singleton; its definition comes from ComponentDefinitions
                // rather than CoreDefinitions.
                val stationDefinition = ComponentDefinitions(19)
                val stationScope = RootScopes.rootQualifier()
                val stationTypes = com.bumptech.glide.e_2.n()
                val stationClass = StationRepository::class
                val stationFactory = J_2.s(BeanDefinition(stationScope, stationClass, null,
                        stationDefinition, kind, stationTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(stationFactory)
                }

                // The first of the MapperDefinitions-based singletons; the class is imported under
                // the alias ChargingRepository, and that alias is the type it is bound to.
                val chargingDefinition = MapperDefinitions(0)
                val chargingScope = RootScopes.rootQualifier()
                val chargingTypes = com.bumptech.glide.e_2.n()
                val chargingClass = ChargingRepository::class
                val chargingFactory = J_2.s(BeanDefinition(chargingScope, chargingClass, null,
                        chargingDefinition, kind, chargingTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(chargingFactory)
                }

                // The analytics service, logger and tracker are three separate singletons with no
                // secondary binding between them.
                val analyticsServiceDefinition = MapperDefinitions(11)
                val analyticsServiceScope = RootScopes.rootQualifier()
                val analyticsServiceTypes = com.bumptech.glide.e_2.n()
                val analyticsServiceClass = AnalyticsService::class
                val analyticsServiceFactory = J_2.s(BeanDefinition(analyticsServiceScope, analyticsServiceClass, null,
                        analyticsServiceDefinition, kind, analyticsServiceTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(analyticsServiceFactory)
                }

                val analyticsLoggerDefinition = MapperDefinitions(18)
                val analyticsLoggerScope = RootScopes.rootQualifier()
                val analyticsLoggerTypes = com.bumptech.glide.e_2.n()
                val analyticsLoggerClass = AnalyticsLogger::class
                val analyticsLoggerFactory = J_2.s(BeanDefinition(analyticsLoggerScope, analyticsLoggerClass, null,
                        analyticsLoggerDefinition, kind, analyticsLoggerTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(analyticsLoggerFactory)
                }

                val analyticsTrackerDefinition = MapperDefinitions(19)
                val analyticsTrackerScope = RootScopes.rootQualifier()
                val analyticsTrackerTypes = com.bumptech.glide.e_2.n()
                val analyticsTrackerClass = AnalyticsTracker::class
                val analyticsTrackerFactory = J_2.s(BeanDefinition(analyticsTrackerScope, analyticsTrackerClass, null,
                        analyticsTrackerDefinition, kind, analyticsTrackerTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(analyticsTrackerFactory)
                }

                val consentDefinition = MapperDefinitions(20)
                val consentScope = RootScopes.rootQualifier()
                val consentTypes = com.bumptech.glide.e_2.n()
                val consentClass = ConsentManager::class
                val consentFactory = J_2.s(BeanDefinition(consentScope, consentClass, null,
                        consentDefinition, kind, consentTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(consentFactory)
                }

                // Branding and theme singletons follow, each registered like the others and each
                // subject to the module-wide eager flag.
                val brandingDefinition = CoreDefinitions(6)
                val brandingScope = RootScopes.rootQualifier()
                val brandingTypes = com.bumptech.glide.e_2.n()
                val brandingClass = BrandingManager::class
                val brandingFactory = J_2.s(BeanDefinition(brandingScope, brandingClass, null,
                        brandingDefinition, kind, brandingTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(brandingFactory)
                }

                val themeDefinition = CoreDefinitions(7)
                val themeScope = RootScopes.rootQualifier()
                val themeTypes = com.bumptech.glide.e_2.n()
                val themeClass = ThemeProvider::class
                val themeFactory = J_2.s(BeanDefinition(themeScope, themeClass, null,
                        themeDefinition, kind, themeTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(themeFactory)
                }

                // Invoice repository and invoice manager are registered one after the other;
                // registration order here sets no dependency, since instances are only built when
                // resolved or at start-up.
                val invoiceRepositoryDefinition = CoreDefinitions(8)
                val invoiceRepositoryScope = RootScopes.rootQualifier()
                val invoiceRepositoryTypes = com.bumptech.glide.e_2.n()
                val invoiceRepositoryClass = InvoiceRepository::class
                val invoiceRepositoryFactory = J_2.s(BeanDefinition(invoiceRepositoryScope, invoiceRepositoryClass, null,
                        invoiceRepositoryDefinition, kind, invoiceRepositoryTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(invoiceRepositoryFactory)
                }

                // Invoice manager singleton, indexed under its own class only.
                val invoiceManagerDefinition = CoreDefinitions(9)
                val invoiceManagerScope = RootScopes.rootQualifier()
                val invoiceManagerTypes = com.bumptech.glide.e_2.n()
                val invoiceManagerClass = InvoiceManager::class
                val invoiceManagerFactory = J_2.s(BeanDefinition(invoiceManagerScope, invoiceManagerClass, null,
                        invoiceManagerDefinition, kind, invoiceManagerTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(invoiceManagerFactory)
                }

                // Odometer manager singleton; the lines after its eager check also bind it as
                // LogoutListener.
                val odometerDefinition = CoreDefinitions(10)
                val odometerScope = RootScopes.rootQualifier()
                val odometerTypes = com.bumptech.glide.e_2.n()
                val odometerClass = OdometerManager::class
                val odometerFactory = J_2.s(BeanDefinition(odometerScope, odometerClass, null,
                        odometerDefinition, kind, odometerTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(odometerFactory)
                }
                // OdometerManager is also exposed as LogoutListener, with the same edit to
                // secondaryTypes and the same mapping steps as the SessionRepository binding
                // above.
                val odometerBindClass = LogoutListener::class
                val odometerBean = odometerFactory.beanDefinition
                odometerBean.secondaryTypes = odometerBean.secondaryTypes + odometerBindClass
                module.saveMapping(IndexKeys.indexKey(odometerBindClass, odometerBean.qualifier, odometerBean.scopeQualifier),
                        odometerFactory)

                // Payment repository and payment manager are separate singletons that use adjacent
                // definition indices 11 and 12.
                val paymentRepositoryDefinition = CoreDefinitions(11)
                val paymentRepositoryScope = RootScopes.rootQualifier()
                val paymentRepositoryTypes = com.bumptech.glide.e_2.n()
                val paymentRepositoryClass = PaymentRepository::class
                val paymentRepositoryFactory = J_2.s(BeanDefinition(paymentRepositoryScope, paymentRepositoryClass, null,
                        paymentRepositoryDefinition, kind, paymentRepositoryTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(paymentRepositoryFactory)
                }

                val paymentManagerDefinition = CoreDefinitions(12)
                val paymentManagerScope = RootScopes.rootQualifier()
                val paymentManagerTypes = com.bumptech.glide.e_2.n()
                val paymentManagerClass = PaymentManager::class
                val paymentManagerFactory = J_2.s(BeanDefinition(paymentManagerScope, paymentManagerClass, null,
                        paymentManagerDefinition, kind, paymentManagerTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(paymentManagerFactory)
                }

                // Private charger manager singleton, with no extra bindings.
                val privateChargerDefinition = CoreDefinitions(13)
                val privateChargerScope = RootScopes.rootQualifier()
                val privateChargerTypes = com.bumptech.glide.e_2.n()
                val privateChargerClass = PrivateChargerManager::class
                val privateChargerFactory = J_2.s(BeanDefinition(privateChargerScope, privateChargerClass, null,
                        privateChargerDefinition, kind, privateChargerTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(privateChargerFactory)
                }

                // Charger repository singleton, registered under its own class.
                val chargerDefinition = CoreDefinitions(14)
                val chargerScope = RootScopes.rootQualifier()
                val chargerTypes = com.bumptech.glide.e_2.n()
                val chargerClass = ChargerRepository::class
                val chargerFactory = J_2.s(BeanDefinition(chargerScope, chargerClass, null,
                        chargerDefinition, kind, chargerTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(chargerFactory)
                }

                // Favorites manager singleton; like the others, it is created at start-up only if
                // the module is createdAtStart.
                val favoritesDefinition = CoreDefinitions(15)
                val favoritesScope = RootScopes.rootQualifier()
                val favoritesTypes = com.bumptech.glide.e_2.n()
                val favoritesClass = FavoritesManager::class
                val favoritesFactory = J_2.s(BeanDefinition(favoritesScope, favoritesClass, null,
                        favoritesDefinition, kind, favoritesTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(favoritesFactory)
                }

                // Profile state holder singleton; the lines after its eager check also bind it as
                // LogoutListener.
                val profileStateDefinition = CoreDefinitions(17)
                val profileStateScope = RootScopes.rootQualifier()
                val profileStateTypes = com.bumptech.glide.e_2.n()
                val profileStateClass = ProfileStateHolder::class
                val profileStateFactory = J_2.s(BeanDefinition(profileStateScope, profileStateClass, null,
                        profileStateDefinition, kind, profileStateTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(profileStateFactory)
                }
                // Another LogoutListener binding, with a null qualifier and the root scope like
                // the OdometerManager one, so both are indexed under the same LogoutListener key.
                val profileStateBindClass = LogoutListener::class
                val profileStateBean = profileStateFactory.beanDefinition
                profileStateBean.secondaryTypes = profileStateBean.secondaryTypes + profileStateBindClass
                module.saveMapping(IndexKeys.indexKey(profileStateBindClass, profileStateBean.qualifier,
                        profileStateBean.scopeQualifier), profileStateFactory)

                // created eagerly at start
                val profileManagerDefinition = CoreDefinitions(18)
                // This eager block does not use J_2.s: the singleton factory is built directly
                // below.
                val profileManagerScope = RootScopes.rootQualifier()
                val profileManagerTypes = com.bumptech.glide.e_2.n()
                val profileManagerClass = ProfileManager::class
                val profileManagerBean = BeanDefinition(profileManagerScope, profileManagerClass, null,
                        profileManagerDefinition, kind, profileManagerTypes)
                // A SingleInstanceFactory keeps one instance once built, so this is still a
                // singleton even though it is set up by hand.
                val profileManagerFactory = SingleInstanceFactory(profileManagerBean)
                // Indexing under the primary type is what makes ProfileManager resolvable; without
                // it the factory would only be held in the eager set.
                module.indexPrimaryType(profileManagerFactory)
                // Queued for creation at start-up whatever the module's createdAtStart flag, so
                // ProfileManager is built when the container starts rather than on first use.
                module.prepareForCreationAtStart(profileManagerFactory)

                // Profile repository goes back to the flag-dependent registration used for most
                // singletons.
                val profileRepositoryDefinition = CoreDefinitions(19)
                val profileRepositoryScope = RootScopes.rootQualifier()
                val profileRepositoryTypes = com.bumptech.glide.e_2.n()
                val profileRepositoryClass = ProfileRepository::class
                val profileRepositoryFactory = J_2.s(BeanDefinition(profileRepositoryScope, profileRepositoryClass, null,
                        profileRepositoryDefinition, kind, profileRepositoryTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(profileRepositoryFactory)
                }

                // created eagerly at start
                val summaryManagerDefinition = CoreDefinitions(20)
                // SummaryManager uses the same three-step eager setup as ProfileManager: build the
                // factory, index it, queue it.
                val summaryManagerScope = RootScopes.rootQualifier()
                val summaryManagerTypes = com.bumptech.glide.e_2.n()
                val summaryManagerClass = SummaryManager::class
                val summaryManagerBean = BeanDefinition(summaryManagerScope, summaryManagerClass, null,
                        summaryManagerDefinition, kind, summaryManagerTypes)
                val summaryManagerFactory = SingleInstanceFactory(summaryManagerBean)
                module.indexPrimaryType(summaryManagerFactory)
                module.prepareForCreationAtStart(summaryManagerFactory)

                // V2G manager singleton, registered lazily unless the module is createdAtStart.
                val v2gDefinition = CoreDefinitions(21)
                val v2gScope = RootScopes.rootQualifier()
                val v2gTypes = com.bumptech.glide.e_2.n()
                val v2gClass = V2gManager::class
                val v2gFactory = J_2.s(BeanDefinition(v2gScope, v2gClass, null,
                        v2gDefinition, kind, v2gTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(v2gFactory)
                }

                // created eagerly at start
                val startupDefinition = CoreDefinitions(22)
                // StartupManager is always built at container start through the same direct
                // factory setup.
                val startupScope = RootScopes.rootQualifier()
                val startupTypes = com.bumptech.glide.e_2.n()
                val startupClass = StartupManager::class
                val startupBean = BeanDefinition(startupScope, startupClass, null,
                        startupDefinition, kind, startupTypes)
                val startupFactory = SingleInstanceFactory(startupBean)
                module.indexPrimaryType(startupFactory)
                module.prepareForCreationAtStart(startupFactory)

                // Token store singleton, registered under its own class.
                val tokenStoreDefinition = CoreDefinitions(23)
                val tokenStoreScope = RootScopes.rootQualifier()
                val tokenStoreTypes = com.bumptech.glide.e_2.n()
                val tokenStoreClass = TokenStore::class
                val tokenStoreFactory = J_2.s(BeanDefinition(tokenStoreScope, tokenStoreClass, null,
                        tokenStoreDefinition, kind, tokenStoreTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(tokenStoreFactory)
                }

                // Connectivity monitor singleton, subject to the module-wide eager flag.
                val connectivityDefinition = CoreDefinitions(24)
                val connectivityScope = RootScopes.rootQualifier()
                val connectivityTypes = com.bumptech.glide.e_2.n()
                val connectivityClass = ConnectivityMonitor::class
                val connectivityFactory = J_2.s(BeanDefinition(connectivityScope, connectivityClass, null,
                        connectivityDefinition, kind, connectivityTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(connectivityFactory)
                }

                // Charging session repository singleton; it is registered just before the eager
                // ChargingSessionManager.
                val chargingSessionRepositoryDefinition = CoreDefinitions(25)
                val chargingSessionRepositoryScope = RootScopes.rootQualifier()
                val chargingSessionRepositoryTypes = com.bumptech.glide.e_2.n()
                val chargingSessionRepositoryClass = ChargingSessionRepository::class
                val chargingSessionRepositoryFactory = J_2.s(BeanDefinition(chargingSessionRepositoryScope,
                        chargingSessionRepositoryClass, null, chargingSessionRepositoryDefinition, kind,
                        chargingSessionRepositoryTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(chargingSessionRepositoryFactory)
                }

                // created eagerly at start
                val chargingSessionManagerDefinition = CoreDefinitions(26)
                // ChargingSessionManager is always built at start-up, whatever the module flag,
                // using the direct factory setup.
                val chargingSessionManagerScope = RootScopes.rootQualifier()
                val chargingSessionManagerTypes = com.bumptech.glide.e_2.n()
                val chargingSessionManagerClass = ChargingSessionManager::class
                val chargingSessionManagerBean = BeanDefinition(chargingSessionManagerScope, chargingSessionManagerClass,
                        null, chargingSessionManagerDefinition, kind, chargingSessionManagerTypes)
                val chargingSessionManagerFactory = SingleInstanceFactory(chargingSessionManagerBean)
                module.indexPrimaryType(chargingSessionManagerFactory)
                module.prepareForCreationAtStart(chargingSessionManagerFactory)

                // The status poller takes definition index 28; index 27 of CoreDefinitions is
                // already used by the preferences repository above.
                val statusPollerDefinition = CoreDefinitions(28)
                val statusPollerScope = RootScopes.rootQualifier()
                val statusPollerTypes = com.bumptech.glide.e_2.n()
                val statusPollerClass = ChargingStatusPoller::class
                val statusPollerFactory = J_2.s(BeanDefinition(statusPollerScope, statusPollerClass, null,
                        statusPollerDefinition, kind, statusPollerTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(statusPollerFactory)
                }

                // Map state holder singleton; it closes the CoreDefinitions-based group of
                // singletons.
                val mapStateDefinition = CoreDefinitions(29)
                val mapStateScope = RootScopes.rootQualifier()
                val mapStateTypes = com.bumptech.glide.e_2.n()
                val mapStateClass = MapStateHolder::class
                val mapStateFactory = J_2.s(BeanDefinition(mapStateScope, mapStateClass, null,
                        mapStateDefinition, kind, mapStateTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(mapStateFactory)
                }

                // From here on the singleton definitions come from ComponentDefinitions, starting
                // with the filter repository at index 0.
                val filterDefinition = ComponentDefinitions(0)
                val filterScope = RootScopes.rootQualifier()
                val filterTypes = com.bumptech.glide.e_2.n()
                val filterClass = FilterRepository::class
                val filterFactory = J_2.s(BeanDefinition(filterScope, filterClass, null,
                        filterDefinition, kind, filterTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(filterFactory)
                }

                val notificationCenterDefinition = ComponentDefinitions(1)
                val notificationCenterScope = RootScopes.rootQualifier()
                val notificationCenterTypes = com.bumptech.glide.e_2.n()
                val notificationCenterClass = NotificationCenter::class
                val notificationCenterFactory = J_2.s(BeanDefinition(notificationCenterScope, notificationCenterClass,
                        null, notificationCenterDefinition, kind, notificationCenterTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(notificationCenterFactory)
                }

                // Dialog manager singleton, registered with the module-wide eager flag.
                val dialogDefinition = ComponentDefinitions(2)
                val dialogScope = RootScopes.rootQualifier()
                val dialogTypes = com.bumptech.glide.e_2.n()
                val dialogClass = DialogManager::class
                val dialogFactory = J_2.s(BeanDefinition(dialogScope, dialogClass, null,
                        dialogDefinition, kind, dialogTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(dialogFactory)
                }

                // created eagerly at start
                val mainNavigatorDefinition = ComponentDefinitions(3)
                // MainNavigator is the last always-eager singleton, and the only eager one whose
                // definition comes from ComponentDefinitions.
                val mainNavigatorScope = RootScopes.rootQualifier()
                val mainNavigatorTypes = com.bumptech.glide.e_2.n()
                val mainNavigatorClass = MainNavigator::class
                val mainNavigatorBean = BeanDefinition(mainNavigatorScope, mainNavigatorClass, null,
                        mainNavigatorDefinition, kind, mainNavigatorTypes)
                val mainNavigatorFactory = SingleInstanceFactory(mainNavigatorBean)
                module.indexPrimaryType(mainNavigatorFactory)
                module.prepareForCreationAtStart(mainNavigatorFactory)

                // String resolver and resource provider singletons follow, each indexed under its
                // own class.
                val stringResolverDefinition = ComponentDefinitions(4)
                val stringResolverScope = RootScopes.rootQualifier()
                val stringResolverTypes = com.bumptech.glide.e_2.n()
                val stringResolverClass = StringResolver::class
                val stringResolverFactory = J_2.s(BeanDefinition(stringResolverScope, stringResolverClass, null,
                        stringResolverDefinition, kind, stringResolverTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(stringResolverFactory)
                }

                val resourceProviderDefinition = ComponentDefinitions(5)
                val resourceProviderScope = RootScopes.rootQualifier()
                val resourceProviderTypes = com.bumptech.glide.e_2.n()
                val resourceProviderClass = ResourceProvider::class
                val resourceProviderFactory = J_2.s(BeanDefinition(resourceProviderScope, resourceProviderClass, null,
                        resourceProviderDefinition, kind, resourceProviderTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(resourceProviderFactory)
                }

                // Date and time formatter singletons use component indices 6 and 7; index 8 went
                // to the session repository above.
                val dateFormatterDefinition = ComponentDefinitions(6)
                val dateFormatterScope = RootScopes.rootQualifier()
                val dateFormatterTypes = com.bumptech.glide.e_2.n()
                val dateFormatterClass = DateFormatter::class
                val dateFormatterFactory = J_2.s(BeanDefinition(dateFormatterScope, dateFormatterClass, null,
                        dateFormatterDefinition, kind, dateFormatterTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(dateFormatterFactory)
                }

                val timeFormatterDefinition = ComponentDefinitions(7)
                val timeFormatterScope = RootScopes.rootQualifier()
                val timeFormatterTypes = com.bumptech.glide.e_2.n()
                val timeFormatterClass = TimeFormatter::class
                val timeFormatterFactory = J_2.s(BeanDefinition(timeFormatterScope, timeFormatterClass, null,
                        timeFormatterDefinition, kind, timeFormatterTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(timeFormatterFactory)
                }

                // Price, energy and distance formatters are the last singletons; they are shared
                // instances, unlike the duration and power formatters, which are registered as
                // factories at the end.
                val priceFormatterDefinition = ComponentDefinitions(9)
                val priceFormatterScope = RootScopes.rootQualifier()
                val priceFormatterTypes = com.bumptech.glide.e_2.n()
                val priceFormatterClass = PriceFormatter::class
                val priceFormatterFactory = J_2.s(BeanDefinition(priceFormatterScope, priceFormatterClass, null,
                        priceFormatterDefinition, kind, priceFormatterTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(priceFormatterFactory)
                }

                val energyFormatterDefinition = ComponentDefinitions(10)
                val energyFormatterScope = RootScopes.rootQualifier()
                val energyFormatterTypes = com.bumptech.glide.e_2.n()
                val energyFormatterClass = EnergyFormatter::class
                val energyFormatterFactory = J_2.s(BeanDefinition(energyFormatterScope, energyFormatterClass, null,
                        energyFormatterDefinition, kind, energyFormatterTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(energyFormatterFactory)
                }

                // Distance formatter singleton, the final flag-dependent registration before the
                // factory section.
                val distanceFormatterDefinition = ComponentDefinitions(11)
                val distanceFormatterScope = RootScopes.rootQualifier()
                val distanceFormatterTypes = com.bumptech.glide.e_2.n()
                val distanceFormatterClass = DistanceFormatter::class
                val distanceFormatterFactory = J_2.s(BeanDefinition(distanceFormatterScope, distanceFormatterClass, null,
                        distanceFormatterDefinition, kind, distanceFormatterTypes), module)
                if (module.getCreatedAtStart()) {
                    module.prepareForCreationAtStart(distanceFormatterFactory)
                }

                // factory definitions
                val factoryKind = Kind.Factory

                // Factory bindings start here: each resolution builds a new StationMapper, and
                // factories are never queued for start-up.
                val stationMapperDefinition = ComponentDefinitions(12)
                val stationMapperScope = RootScopes.rootQualifier()
                val stationMapperTypes = com.bumptech.glide.e_2.n()
                val stationMapperClass = StationMapper::class
                val stationMapperBean = BeanDefinition(stationMapperScope, stationMapperClass, null,
                        stationMapperDefinition, factoryKind, stationMapperTypes)
                // Wrapping the bean in a FactoryProvider and indexing it is the whole registration
                // for a factory; there is no eager check.
                module.indexPrimaryType(FactoryProvider(stationMapperBean))

                // Connector, pricing, tariff, reservation, EVSE and location mappers follow the
                // same factory pattern with consecutive component indices.
                val connectorMapperDefinition = ComponentDefinitions(13)
                val connectorMapperScope = RootScopes.rootQualifier()
                val connectorMapperTypes = com.bumptech.glide.e_2.n()
                val connectorMapperClass = ConnectorMapper::class
                val connectorMapperBean = BeanDefinition(connectorMapperScope, connectorMapperClass, null,
                        connectorMapperDefinition, factoryKind, connectorMapperTypes)
                module.indexPrimaryType(FactoryProvider(connectorMapperBean))

                val pricingMapperDefinition = ComponentDefinitions(14)
                val pricingMapperScope = RootScopes.rootQualifier()
                val pricingMapperTypes = com.bumptech.glide.e_2.n()
                val pricingMapperClass = PricingMapper::class
                val pricingMapperBean = BeanDefinition(pricingMapperScope, pricingMapperClass, null,
                        pricingMapperDefinition, factoryKind, pricingMapperTypes)
                module.indexPrimaryType(FactoryProvider(pricingMapperBean))

                // Tariff mapper factory; a new instance is built for each request.
                val tariffMapperDefinition = ComponentDefinitions(15)
                val tariffMapperScope = RootScopes.rootQualifier()
                val tariffMapperTypes = com.bumptech.glide.e_2.n()
                val tariffMapperClass = TariffMapper::class
                val tariffMapperBean = BeanDefinition(tariffMapperScope, tariffMapperClass, null,
                        tariffMapperDefinition, factoryKind, tariffMapperTypes)
                module.indexPrimaryType(FactoryProvider(tariffMapperBean))

                val reservationMapperDefinition = ComponentDefinitions(16)
                val reservationMapperScope = RootScopes.rootQualifier()
                val reservationMapperTypes = com.bumptech.glide.e_2.n()
                val reservationMapperClass = ReservationMapper::class
                val reservationMapperBean = BeanDefinition(reservationMapperScope, reservationMapperClass, null,
                        reservationMapperDefinition, factoryKind, reservationMapperTypes)
                module.indexPrimaryType(FactoryProvider(reservationMapperBean))

                val evseMapperDefinition = ComponentDefinitions(17)
                val evseMapperScope = RootScopes.rootQualifier()
                val evseMapperTypes = com.bumptech.glide.e_2.n()
                val evseMapperClass = EvseMapper::class
                val evseMapperBean = BeanDefinition(evseMapperScope, evseMapperClass, null,
                        evseMapperDefinition, factoryKind, evseMapperTypes)
                module.indexPrimaryType(FactoryProvider(evseMapperBean))

                // Location mapper factory at index 18; index 19 went to the station repository
                // singleton, so address mapper continues at 20.
                val locationMapperDefinition = ComponentDefinitions(18)
                val locationMapperScope = RootScopes.rootQualifier()
                val locationMapperTypes = com.bumptech.glide.e_2.n()
                val locationMapperClass = LocationMapper::class
                val locationMapperBean = BeanDefinition(locationMapperScope, locationMapperClass, null,
                        locationMapperDefinition, factoryKind, locationMapperTypes)
                module.indexPrimaryType(FactoryProvider(locationMapperBean))

                val addressMapperDefinition = ComponentDefinitions(20)
                val addressMapperScope = RootScopes.rootQualifier()
                val addressMapperTypes = com.bumptech.glide.e_2.n()
                val addressMapperClass = AddressMapper::class
                val addressMapperBean = BeanDefinition(addressMapperScope, addressMapperClass, null,
                        addressMapperDefinition, factoryKind, addressMapperTypes)
                module.indexPrimaryType(FactoryProvider(addressMapperBean))

                val coordinateMapperDefinition = ComponentDefinitions(21)
                val coordinateMapperScope = RootScopes.rootQualifier()
                val coordinateMapperTypes = com.bumptech.glide.e_2.n()
                val coordinateMapperClass = CoordinateMapper::class
                val coordinateMapperBean = BeanDefinition(coordinateMapperScope, coordinateMapperClass, null,
                        coordinateMapperDefinition, factoryKind, coordinateMapperTypes)
                module.indexPrimaryType(FactoryProvider(coordinateMapperBean))

                val openingHoursMapperDefinition = ComponentDefinitions(22)
                val openingHoursMapperScope = RootScopes.rootQualifier()
                val openingHoursMapperTypes = com.bumptech.glide.e_2.n()
                val openingHoursMapperClass = OpeningHoursMapper::class
                val openingHoursMapperBean = BeanDefinition(openingHoursMapperScope, openingHoursMapperClass, null,
                        openingHoursMapperDefinition, factoryKind, openingHoursMapperTypes)
                module.indexPrimaryType(FactoryProvider(openingHoursMapperBean))

                // Cluster renderer factory; its provider is kept in a local because it is also
                // bound as LogoutListener below.
                val clusterRendererDefinition = ComponentDefinitions(23)
                val clusterRendererScope = RootScopes.rootQualifier()
                val clusterRendererTypes = com.bumptech.glide.e_2.n()
                val clusterRendererClass = ClusterRenderer::class
                val clusterRendererBean = BeanDefinition(clusterRendererScope, clusterRendererClass, null,
                        clusterRendererDefinition, factoryKind, clusterRendererTypes)
                // The provider object is needed twice: once to index the primary type, and once to
                // read and update its definition for the extra binding.
                val clusterRendererProvider = FactoryProvider(clusterRendererBean)
                module.indexPrimaryType(clusterRendererProvider)
                // A factory bound as LogoutListener: each LogoutListener resolution through this
                // mapping builds a new ClusterRenderer.
                val clusterRendererBindClass = LogoutListener::class
                val clusterRendererBound = clusterRendererProvider.definition
                // The secondaryTypes update is written into the provider's definition, the same
                // object that was just indexed.
                clusterRendererBound.secondaryTypes = clusterRendererBound.secondaryTypes + clusterRendererBindClass
                // Uses the same key recipe as the singleton bindings: interface class, the bean's
                // qualifier and its scope qualifier.
                module.saveMapping(IndexKeys.indexKey(clusterRendererBindClass, clusterRendererBound.qualifier,
                        clusterRendererBound.scopeQualifier), clusterRendererProvider)

                // Cluster item mapper factory, also exposed as LogoutListener in the same way as
                // the cluster renderer.
                val clusterItemMapperDefinition = ComponentDefinitions(24)
                val clusterItemMapperScope = RootScopes.rootQualifier()
                val clusterItemMapperTypes = com.bumptech.glide.e_2.n()
                val clusterItemMapperClass = ClusterItemMapper::class
                val clusterItemMapperBean = BeanDefinition(clusterItemMapperScope, clusterItemMapperClass, null,
                        clusterItemMapperDefinition, factoryKind, clusterItemMapperTypes)
                val clusterItemMapperProvider = FactoryProvider(clusterItemMapperBean)
                module.indexPrimaryType(clusterItemMapperProvider)
                val clusterItemMapperBindClass = LogoutListener::class
                val clusterItemMapperBound = clusterItemMapperProvider.definition
                clusterItemMapperBound.secondaryTypes = clusterItemMapperBound.secondaryTypes + clusterItemMapperBindClass
                module.saveMapping(IndexKeys.indexKey(clusterItemMapperBindClass, clusterItemMapperBound.qualifier,
                        clusterItemMapperBound.scopeQualifier), clusterItemMapperProvider)

                // Marker mapper factory; its provider is kept so it can also be bound to
                // MapItemProvider.
                val markerMapperDefinition = ComponentDefinitions(25)
                val markerMapperScope = RootScopes.rootQualifier()
                val markerMapperTypes = com.bumptech.glide.e_2.n()
                val markerMapperClass = MarkerMapper::class
                val markerMapperBean = BeanDefinition(markerMapperScope, markerMapperClass, null,
                        markerMapperDefinition, factoryKind, markerMapperTypes)
                val markerMapperProvider = FactoryProvider(markerMapperBean)
                module.indexPrimaryType(markerMapperProvider)
                // MarkerMapper is also resolvable as MapItemProvider; it is the only binding to
                // that type in this branch.
                val markerMapperBindClass = MapItemProvider::class
                val markerMapperBound = markerMapperProvider.definition
                markerMapperBound.secondaryTypes = markerMapperBound.secondaryTypes + markerMapperBindClass
                module.saveMapping(IndexKeys.indexKey(markerMapperBindClass, markerMapperBound.qualifier,
                        markerMapperBound.scopeQualifier), markerMapperProvider)

                // Station details and station prices mappers are plain factories with no secondary
                // types added.
                val stationDetailsMapperDefinition = ComponentDefinitions(26)
                val stationDetailsMapperScope = RootScopes.rootQualifier()
                val stationDetailsMapperTypes = com.bumptech.glide.e_2.n()
                val stationDetailsMapperClass = StationDetailsMapper::class
                val stationDetailsMapperBean = BeanDefinition(stationDetailsMapperScope, stationDetailsMapperClass, null,
                        stationDetailsMapperDefinition, factoryKind, stationDetailsMapperTypes)
                module.indexPrimaryType(FactoryProvider(stationDetailsMapperBean))

                val stationPricesMapperDefinition = ComponentDefinitions(27)
                val stationPricesMapperScope = RootScopes.rootQualifier()
                val stationPricesMapperTypes = com.bumptech.glide.e_2.n()
                val stationPricesMapperClass = StationPricesMapper::class
                val stationPricesMapperBean = BeanDefinition(stationPricesMapperScope, stationPricesMapperClass, null,
                        stationPricesMapperDefinition, factoryKind, stationPricesMapperTypes)
                module.indexPrimaryType(FactoryProvider(stationPricesMapperBean))

                // QR code parser factory; a fresh parser is built for each request.
                val qrParserDefinition = ComponentDefinitions(28)
                val qrParserScope = RootScopes.rootQualifier()
                val qrParserTypes = com.bumptech.glide.e_2.n()
                val qrParserClass = QrCodeParser::class
                val qrParserBean = BeanDefinition(qrParserScope, qrParserClass, null,
                        qrParserDefinition, factoryKind, qrParserTypes)
                module.indexPrimaryType(FactoryProvider(qrParserBean))

                val summaryMapperDefinition = ComponentDefinitions(29)
                val summaryMapperScope = RootScopes.rootQualifier()
                val summaryMapperTypes = com.bumptech.glide.e_2.n()
                val summaryMapperClass = SummaryMapper::class
                val summaryMapperBean = BeanDefinition(summaryMapperScope, summaryMapperClass, null,
                        summaryMapperDefinition, factoryKind, summaryMapperTypes)
                module.indexPrimaryType(FactoryProvider(summaryMapperBean))

                // From here on factory definitions come from MapperDefinitions, starting at index
                // 1; index 0 went to the charging repository singleton.
                val historyMapperDefinition = MapperDefinitions(1)
                val historyMapperScope = RootScopes.rootQualifier()
                val historyMapperTypes = com.bumptech.glide.e_2.n()
                val historyMapperClass = HistoryMapper::class
                val historyMapperBean = BeanDefinition(historyMapperScope, historyMapperClass, null,
                        historyMapperDefinition, factoryKind, historyMapperTypes)
                module.indexPrimaryType(FactoryProvider(historyMapperBean))

                val historyItemMapperDefinition = MapperDefinitions(2)
                val historyItemMapperScope = RootScopes.rootQualifier()
                val historyItemMapperTypes = com.bumptech.glide.e_2.n()
                val historyItemMapperClass = HistoryItemMapper::class
                val historyItemMapperBean = BeanDefinition(historyItemMapperScope, historyItemMapperClass, null,
                        historyItemMapperDefinition, factoryKind, historyItemMapperTypes)
                module.indexPrimaryType(FactoryProvider(historyItemMapperBean))

                // UserLogic is a factory, but it is also bound as LogoutListener, so it joins the
                // other LogoutListener bindings with the same null qualifier and root scope.
                val userLogicDefinition = MapperDefinitions(3)
                val userLogicScope = RootScopes.rootQualifier()
                val userLogicTypes = com.bumptech.glide.e_2.n()
                val userLogicClass = UserLogic::class
                val userLogicBean = BeanDefinition(userLogicScope, userLogicClass, null,
                        userLogicDefinition, factoryKind, userLogicTypes)
                val userLogicProvider = FactoryProvider(userLogicBean)
                module.indexPrimaryType(userLogicProvider)
                // The same bind steps as the cluster factories: append LogoutListener to
                // secondaryTypes, then save a mapping under its key.
                val userLogicBindClass = LogoutListener::class
                val userLogicBound = userLogicProvider.definition
                userLogicBound.secondaryTypes = userLogicBound.secondaryTypes + userLogicBindClass
                module.saveMapping(IndexKeys.indexKey(userLogicBindClass, userLogicBound.qualifier,
                        userLogicBound.scopeQualifier), userLogicProvider)

                // Vehicle, card, session, receipt, wallet, subscription and plan mappers follow as
                // plain factories with consecutive mapper indices 4 to 10.
                val vehicleMapperDefinition = MapperDefinitions(4)
                val vehicleMapperScope = RootScopes.rootQualifier()
                val vehicleMapperTypes = com.bumptech.glide.e_2.n()
                val vehicleMapperClass = VehicleMapper::class
                val vehicleMapperBean = BeanDefinition(vehicleMapperScope, vehicleMapperClass, null,
                        vehicleMapperDefinition, factoryKind, vehicleMapperTypes)
                module.indexPrimaryType(FactoryProvider(vehicleMapperBean))

                val cardMapperDefinition = MapperDefinitions(5)
                val cardMapperScope = RootScopes.rootQualifier()
                val cardMapperTypes = com.bumptech.glide.e_2.n()
                val cardMapperClass = CardMapper::class
                val cardMapperBean = BeanDefinition(cardMapperScope, cardMapperClass, null,
                        cardMapperDefinition, factoryKind, cardMapperTypes)
                module.indexPrimaryType(FactoryProvider(cardMapperBean))

                val sessionMapperDefinition = MapperDefinitions(6)
                val sessionMapperScope = RootScopes.rootQualifier()
                val sessionMapperTypes = com.bumptech.glide.e_2.n()
                val sessionMapperClass = SessionMapper::class
                val sessionMapperBean = BeanDefinition(sessionMapperScope, sessionMapperClass, null,
                        sessionMapperDefinition, factoryKind, sessionMapperTypes)
                module.indexPrimaryType(FactoryProvider(sessionMapperBean))

                // Receipt mapper factory, built anew for each request.
                val receiptMapperDefinition = MapperDefinitions(7)
                val receiptMapperScope = RootScopes.rootQualifier()
                val receiptMapperTypes = com.bumptech.glide.e_2.n()
                val receiptMapperClass = ReceiptMapper::class
                val receiptMapperBean = BeanDefinition(receiptMapperScope, receiptMapperClass, null,
                        receiptMapperDefinition, factoryKind, receiptMapperTypes)
                module.indexPrimaryType(FactoryProvider(receiptMapperBean))

                val walletMapperDefinition = MapperDefinitions(8)
                val walletMapperScope = RootScopes.rootQualifier()
                val walletMapperTypes = com.bumptech.glide.e_2.n()
                val walletMapperClass = WalletMapper::class
                val walletMapperBean = BeanDefinition(walletMapperScope, walletMapperClass, null,
                        walletMapperDefinition, factoryKind, walletMapperTypes)
                module.indexPrimaryType(FactoryProvider(walletMapperBean))

                val subscriptionMapperDefinition = MapperDefinitions(9)
                val subscriptionMapperScope = RootScopes.rootQualifier()
                val subscriptionMapperTypes = com.bumptech.glide.e_2.n()
                val subscriptionMapperClass = SubscriptionMapper::class
                val subscriptionMapperBean = BeanDefinition(subscriptionMapperScope, subscriptionMapperClass, null,
                        subscriptionMapperDefinition, factoryKind, subscriptionMapperTypes)
                module.indexPrimaryType(FactoryProvider(subscriptionMapperBean))

                // Plan mapper at index 10; index 11 went to the analytics service singleton, so
                // the support mapper continues at 12.
                val planMapperDefinition = MapperDefinitions(10)
                val planMapperScope = RootScopes.rootQualifier()
                val planMapperTypes = com.bumptech.glide.e_2.n()
                val planMapperClass = PlanMapper::class
                val planMapperBean = BeanDefinition(planMapperScope, planMapperClass, null,
                        planMapperDefinition, factoryKind, planMapperTypes)
                module.indexPrimaryType(FactoryProvider(planMapperBean))

                val supportMapperDefinition = MapperDefinitions(12)
                val supportMapperScope = RootScopes.rootQualifier()
                val supportMapperTypes = com.bumptech.glide.e_2.n()
                val supportMapperClass = SupportMapper::class
                val supportMapperBean = BeanDefinition(supportMapperScope, supportMapperClass, null,
                        supportMapperDefinition, factoryKind, supportMapperTypes)
                module.indexPrimaryType(FactoryProvider(supportMapperBean))

                // Notification mapper and resource formatter factories use mapper indices 13 and
                // 14.
                val notificationMapperDefinition = MapperDefinitions(13)
                val notificationMapperScope = RootScopes.rootQualifier()
                val notificationMapperTypes = com.bumptech.glide.e_2.n()
                val notificationMapperClass = NotificationMapper::class
                val notificationMapperBean = BeanDefinition(notificationMapperScope, notificationMapperClass, null,
                        notificationMapperDefinition, factoryKind, notificationMapperTypes)
                module.indexPrimaryType(FactoryProvider(notificationMapperBean))

                val resourceFormatterDefinition = MapperDefinitions(14)
                val resourceFormatterScope = RootScopes.rootQualifier()
                val resourceFormatterTypes = com.bumptech.glide.e_2.n()
                val resourceFormatterClass = ResourceFormatter::class
                val resourceFormatterBean = BeanDefinition(resourceFormatterScope, resourceFormatterClass, null,
                        resourceFormatterDefinition, factoryKind, resourceFormatterTypes)
                module.indexPrimaryType(FactoryProvider(resourceFormatterBean))

                // Input validator factory; a new validator is built for each request.
                val validatorDefinition = MapperDefinitions(15)
                val validatorScope = RootScopes.rootQualifier()
                val validatorTypes = com.bumptech.glide.e_2.n()
                val validatorClass = InputValidator::class
                val validatorBean = BeanDefinition(validatorScope, validatorClass, null,
                        validatorDefinition, factoryKind, validatorTypes)
                module.indexPrimaryType(FactoryProvider(validatorBean))

                val durationFormatterDefinition = MapperDefinitions(16)
                val durationFormatterScope = RootScopes.rootQualifier()
                val durationFormatterTypes = com.bumptech.glide.e_2.n()
                val durationFormatterClass = DurationFormatter::class
                val durationFormatterBean = BeanDefinition(durationFormatterScope, durationFormatterClass, null,
                        durationFormatterDefinition, factoryKind, durationFormatterTypes)
                module.indexPrimaryType(FactoryProvider(durationFormatterBean))

                // Power formatter factory at index 17; indices 18 to 20 went to the analytics
                // logger, analytics tracker and consent manager singletons above.
                val powerFormatterDefinition = MapperDefinitions(17)
                val powerFormatterScope = RootScopes.rootQualifier()
                val powerFormatterTypes = com.bumptech.glide.e_2.n()
                val powerFormatterClass = PowerFormatter::class
                val powerFormatterBean = BeanDefinition(powerFormatterScope, powerFormatterClass, null,
                        powerFormatterDefinition, factoryKind, powerFormatterTypes)
                // The last registration; the branch then returns Unit. Every binding in this
                // branch was indexed on the passed module only, so loading that module into a
                // container is what makes them resolvable.
                module.indexPrimaryType(FactoryProvider(powerFormatterBean))
                Unit
            }
            else -> FeatureModules.declare(arg as ModuleDefinition)
        }
    }
}
