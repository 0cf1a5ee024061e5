/*
 * Configures a Koin application for the given Android application, with the behaviour chosen by
 * caseIndex. Case 0 sets an INFO logger and registers the application as the Android context, then
 * a TransformingContext built over it. It then fills an application module by calling itself with
 * case 1, and loads that module together with the app's other modules, timing the load when INFO
 * logging is on. Case 1 adds to the given module a root-scope singleton Context definition named
 * "application" whose factory returns the application.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di3

import android.app.Application
import android.content.Context
import app.config.ConfigHolder
import diconfig.ConfigModule
import di2.DataModule
import fi.melranex.MelranexApp
import app.inflater.ColorOverrides
import app.inflater.TransformingContext
import koinapp.KoinStartup
import koindsl.ModuleDefinitions
import koinlogger.KoinLevelLogger
import koinlogging.KoinLogger
import modules.KoinModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.logger.Level
import qualifiers.NamedQualifier
import registry.DefinitionRegistry
import scopes.RootScopes
import kotlin.reflect.KClass

class KoinConfigurator(
    val application: Application,
    val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val koinApplication = p1 as KoinStartup
                val level = Level.INFO
                val logger = KoinLevelLogger(level)
                val koin = koinApplication.koin
                koin.setupLogger(logger)
                koinApplication.androidContext(application)
                val colorOverrides = ColorOverrides.colors
                val localeTransformers = MelranexApp.transformers
                koinApplication.androidContext(
                    TransformingContext(application, localeTransformers)
                )
                val applicationModule = KoinModule(false)
                // The module is filled through case 1 before it is listed, so the application
                // Context definition is already inside it when the modules load.
                KoinConfigurator(application, 1).invoke(applicationModule)
                val modules = listOf(
                    applicationModule,
                    AppModule.module,
                    ApiV4Impl.module,
                    StationDetailViewModel.module,
                    CommonDialogHandler.module,
                    PersistenceModule.persistenceModule,
                    FleetReimbursementViewModel.module,
                    SearchBaseBinding.module,
                    DataModule.module,
                    appModule,
                    ConfigModule.module,
                    ConfigHolder.module
                )
                // The timed path runs only when the logger accepts INFO; otherwise the modules
                // load with the same arguments but without measuring or logging.
                val infoEnabled = (koin.logger as KoinLogger).isLoggable(level)
                val allowOverride = true // KoinApplication's default, which nothing here changes
                if (infoEnabled) {
                    val start = System.nanoTime()
                    koin.loadModules(modules, allowOverride, false)
                    // Nanoseconds divided by 1E06 give milliseconds as a Double; for example,
                    // 2,500,000 ns becomes 2.5 ms.
                    val duration = (System.nanoTime() - start) / 1E06
                    // The reported count is the size of the instance registry's map after loading
                    // finishes.
                    val count = ((koin.instanceRegistry as DefinitionRegistry).instances as Map<*, *>).size
                    (koin.logger as KoinLogger).log(level, "Started $count definitions in $duration ms")
                } else {
                    koin.loadModules(modules, allowOverride, false)
                }
            }

            else -> {
                val module = p1 as KoinModule
                val qualifier = NamedQualifier("application")
                // LambdaDispatcher case 0 ignores its scope and parameters and returns this
                // application, so every resolution yields the same object.
                val definition = LambdaDispatcher(application, 0)
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val primaryType = Context::class
                val scopeQualifier = RootScopes.rootQualifier
                val factory = ModuleDefinitions.createSingleFactory(
                    BeanDefinition(scopeQualifier, primaryType, qualifier, definition, kind, secondaryTypes),
                    module
                )
                // The factory is queued for eager creation only when the module is flagged as
                // created at start.
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory)
                }
            }
        }
    }

}
