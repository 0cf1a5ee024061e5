/*
 * Builds the objects that Koin module definitions hand out, choosing one recipe per instance by
 * the index fixed at construction, so one class serves as many definition lambdas. For indexes 0
 * to 27 the first argument is cast to a Koin Scope and dependencies are fetched from it with get.
 * Several of these are Ktor HttpClients derived from a base client through buildHttpClient and
 * config; others are in-memory reactive stores keyed by a mapper. From index 28 on, the two
 * arguments are treated as a fold step over a CoroutineContext instead. The private withAuth
 * extension at the end is shared by the versioned API clients.
 */
package fi.melranex.di.koin

import android.app.Activity
import android.content.Context
import android.location.Geocoder
import androidx.fragment.app.Fragment
import androidx.lifecycle.y_2
import app.cache.ExpiringCache
import app.model2.Countable
import app.reservation.data.Reservation
import client.config.ClientSetupLambda
import client.config.ZalbeTixClientConfig
import config.ConfigProvider
import config.KeyMapperHolder
import dispatchers.AppDispatchers
import env.EonSettings
import kotlinx.serialization.json.Json
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.features.analytics.DatadogLogic
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.sellernotifications.networking.ZalbeTixApiConfig
import fi.melranex.sharedlogic.feature.sellernotifications.networking.api.EonNotificationsApiImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.buildHttpClient
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import app.di.lambdas.SwitchLambda
import app.nav2.ActivityNavProvider
import app.nav2.FragmentDestinationIdProvider
import notifications.DisabledSellerNotificationsApi
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import qualifier.Named
import reporting.EventReporter as Reporter
import app.ui3.ActivityResultOwner
import app.ui3.ScopedViewModelFactory
import settings.NotificationSettings
import app.state.StateHolder
import app.di3.FunctionPropertyAdapter as ExtractingKeyMapper
import app.di3.StatLabelMapper as KeyMapper
import app.telemetry.AnalyticsConsentWriter as AuthenticationLoginViewModel
import app.telemetry.CompositeEventReporter
import app.telemetry.DatadogController
import telemetry.NetworkInterceptors
import app.telemetry.AnalyticsConsentWriter as VehicleRepository
import time.Clock
import time.ClockProvider
import app.viewmodel2.ViewModelFactory
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Definition lambdas of the Koin modules, selected by [index]. Index 28 and the
 * remaining ones are fold operations over coroutine contexts.
 */
class KoinDefinitionLambda(val index: Int) : (Any?, Any?) -> Any? {

    /**
     * For the definition branches the second argument is ignored, so definition parameters passed
     * at resolution never reach these recipes.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Every index not listed, negative ones included, falls to the else fold branch, so a
        // wrong index fails with a ClassCastException when a Scope is cast to CoroutineContext.
        return when (index) {
            0 -> {
                val scope = first as Scope
                // Both imported aliases name the same AnalyticsConsentWriter type, so the cast
                // only restates the type; its enabledForBrand flag decides whether any reporter is
                // wired in.
                val vehicleRepository = scope.get<AuthenticationLoginViewModel>() as VehicleRepository
                // With the flag off the array is empty and CompositeEventReporter is still built,
                // holding zero reporters.
                val reporters = if (vehicleRepository.enabledForBrand) {
                    arrayOf<Reporter>(
                        scope.get<DatadogController>(),
                        scope.get<DatadogLogic>()
                    )
                } else arrayOf<Reporter>()
                CompositeEventReporter(*reporters)
            }
            1 -> Json { SwitchLambda(3)(this) }
            2 -> {
                val scope = first as Scope
                // Locale.getDefault() is read once here, so this Geocoder keeps the locale that
                // was current when the definition ran.
                Geocoder(
                    scope.get<Context>(),
                    Locale.getDefault()
                )
            }
            3 -> AppDispatchers.instance
            4 -> HttpClient(ClientSetupLambda(first as Scope, 2))
            5 -> {
                val scope = first as Scope
                // Each versioned client starts from the HttpClient in the scope, is specialised
                // for its ApiVersion by buildHttpClient, and then gets the Auth plugin through
                // withAuth; branches 5, 6 and 7 differ only in the version.
                scope.get<HttpClient>().buildHttpClient(
                    ApiVersion.Version1, scope
                ).withAuth(scope)
            }
            6 -> {
                val scope = first as Scope
                scope.get<HttpClient>().buildHttpClient(
                    ApiVersion.ChubSage, scope
                ).withAuth(scope)
            }
            7 -> {
                val scope = first as Scope
                scope.get<HttpClient>().buildHttpClient(
                    ApiVersion.Version4, scope
                ).withAuth(scope)
            }
            8 -> ClockProvider
            9 -> {
                val owner = (first as Scope).get<ActivityResultOwner>()
                // The factory, store and creation extras all come from the same owner, so view
                // models created through it land in that owner's ViewModelStore.
                val factory = ViewModelFactory(owner.getKoinScope())
                val extras = owner.getCreationExtras()
                ScopedViewModelFactory(owner.viewModelStore, factory, extras)
            }
            10 -> {
                val owner = (first as Scope).get<ActivityResultOwner>()
                // An Activity is its own Context; a Fragment supplies its host context through
                // requireContext, which throws when the fragment is not attached.
                when (owner) {
                    is Activity -> owner
                    is Fragment -> owner.requireContext()
                    else -> TODO()
                }
            }
            11 -> {
                val owner = (first as Scope).get<ActivityResultOwner>()
                // Same split as the Context branch, but a Fragment yields its hosting Activity
                // through requireActivity.
                when (owner) {
                    is Activity -> owner
                    is Fragment -> owner.requireActivity()
                    else -> TODO()
                }
            }
            // Throws ClassCastException when the owner does not implement y_2.
            12 -> (first as Scope).get<ActivityResultOwner>() as y_2
            // Fragments and Activities get different navigation providers, each wrapping the owner
            // itself.
            13 -> (first as Scope).get<ActivityResultOwner>()
                .let { owner ->
                    when (owner) {
                        is Fragment -> FragmentDestinationIdProvider(owner)
                        is Activity -> ActivityNavProvider(owner)
                        else -> TODO()
                    }
                }
            14 -> {
                val scope = first as Scope
                // apply returns the builder, so this definition yields an OkHttpClient.Builder
                // rather than a built client; read and connect timeouts are both 45 seconds.
                OkHttpClient.Builder().apply {
                    readTimeout(45, TimeUnit.SECONDS)
                    connectTimeout(45, TimeUnit.SECONDS)
                    val vehicleRepository = scope.get<AuthenticationLoginViewModel>() as VehicleRepository
                    if (vehicleRepository.enabledForBrand) {
                        // Interceptors are added in list order and only when the brand flag is on.
                        scope.get<NetworkInterceptors>().interceptors.forEach { this.addInterceptor(it) }
                    }
                }
            }
            15 -> KeyMapperHolder
            16 -> {
                val keyMapper = KeyMapper(0)
                // The same keyMapper instance is handed to both the store and its bounded wrapper,
                // so both derive keys the same way.
                MemoryStore(keyMapper).let { BoundedReactiveStore(it, keyMapper) }
            }
            17 -> {
                val scope = first as Scope
                // The ConfigProvider is wrapped in an ExpiringCache, which is then exposed as a
                // ReactiveValue.
                ReactiveValue(
                    ExpiringCache(scope.get<ConfigProvider>())
                )
            }
            18 -> {
                val keyMapper = KeyMapper(1)
                MemoryStore(keyMapper).let { BoundedReactiveStore(it, keyMapper) }
            }
            19 -> {
                // Reservations are keyed by their reservationId property.
                val extract = Reservation::reservationId as PropertyReference1Impl
                val keyMapper = ExtractingKeyMapper(extract)
                MemoryStore(keyMapper).let { BoundedReactiveStore(it, keyMapper) }
            }
            20 -> {
                // The reference reads ordinal and casts its receiver to Countable, so storing a
                // non-Countable item throws ClassCastException.
                val extract = object : PropertyReference1Impl(Countable::class.java, "ordinal", "getOrdinal()I", 0) {
                    override fun get(receiver: Any?): Any? = (receiver as Countable).ordinal
                }
                val keyMapper = ExtractingKeyMapper(extract)
                MemoryStore(keyMapper).let { BoundedReactiveStore(it, keyMapper) }
            }
            // Each invocation creates a fresh StateHolder; branches 21 and 22 have identical
            // bodies.
            21 -> ReactiveValue(
                StateHolder()
            )
            22 -> ReactiveValue(
                StateHolder()
            )
            23 -> {
                val scope = first as Scope
                scope.get<HttpClient>().buildHttpClient(
                    ApiVersion.Tokens, scope
                )
            }
            24 -> HttpClient(ClientSetupLambda(first as Scope, 0))
            25 -> {
                val scope = first as Scope
                // Branches 25 and 26 both derive from the client named "Notifications" and differ
                // only in the ZalbeTixApiConfig passed.
                scope.get<HttpClient>(qualifier = Named("Notifications"))
                    .config(ZalbeTixClientConfig(ZalbeTixApiConfig.Eon, scope, 0))
            }
            26 -> {
                val scope = first as Scope
                scope.get<HttpClient>(qualifier = Named("Notifications"))
                    .config(ZalbeTixClientConfig(ZalbeTixApiConfig.Default, scope, 0))
            }
            27 -> {
                val scope = first as Scope
                scope.get<NotificationSettings>().let {
                    // The Clock is resolved before the branch, so it must be resolvable even when
                    // notifications are disabled.
                    val clock = scope.get<Clock>()
                    // This cast requires the bound NotificationSettings to be an EonSettings,
                    // otherwise resolution throws.
                    val eonSettings = it as EonSettings
                    when {
                        // When enabled, the implementation uses the client qualified
                        // "EonNotifications" and the language from the same settings; otherwise a
                        // DisabledSellerNotificationsApi is returned.
                        eonSettings.enabled -> EonNotificationsApiImpl(
                            scope.get<HttpClient>(qualifier = Named("EonNotifications")),
                            clock,
                            eonSettings.language
                        )
                        else -> DisabledSellerNotificationsApi()
                    }
                }
            }
            // From here on the arguments are a fold accumulator and a context element, not a
            // Scope. Branch 28 returns the Boolean accumulator unchanged, and the element cast
            // only checks its type, so folding two elements from true yields true. The else branch
            // adds each element to the accumulated context; folding elements A and B from
            // EmptyCoroutineContext yields A + B.
            28 -> {
                val flag = first as Boolean
                second as CoroutineContext.Element
                flag
            }
            else -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
        }
    }
}

/** Every backend's client but Tokens' carries the stored token, refreshed on 401 (ClientSetupLambda's Auth block). */
private fun HttpClient.withAuth(scope: Scope): HttpClient = config { install(Auth, ClientSetupLambda(scope, 7)) }
