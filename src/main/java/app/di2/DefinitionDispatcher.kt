/*
 * Turns one fixed integer into one object construction, so a single function type can serve as
 * many dependency definitions. Each DefinitionDispatcher holds one index, and every call to invoke
 * runs the matching branch of a single when expression and returns the built value as Any.
 * Constructor arguments come from scope.b, called with a class literal between two nulls. Many of
 * those classes are themselves built by other branches of this same when, so branches are linked
 * only through the scope. The class holds no state besides index.
 */
package app.di2

import android.content.Context
import app.payments.card.CardUiMapper
import app.charging.BrasaRoMapper
import app.charging.ContextHolder
import app.charging.ProfileDisplayMapper
import app.charging.display.ChargeContext
import app.compat.AccountSettingsStore
import config.ConfigProvider
import app.fleet.ui.ReimbursementValidator
import app.json.JsonParserImpl
import app.map.MapBlockCache
import app.nav.NavigationHolder
import errors.SearchBaseBinding
import app.params.DefinitionParameters
import app.price.PriceDisplayMapper
import app.alravia.AlraViaLogic
import station.StationRefreshUseCase
import app.state.StateMapper
import app.telemetry.AnalyticsConsentWriter
import app.telemetry.AnalyticsPreferences
import app.telemetry.DatadogController
import app.telemetry.DatadogTracingInterceptor
import app.ui.helpers.BrandResources
import app.ui.helpers.ContextStateEmitter
import app.ui.helpers.DistanceFormatter
import app.ui.helpers.PhoneFormatter
import app.ui.helpers.PriceFormatter
import app.util2.PasswordStrengthChecker
import app.util2.SpanHighlighter
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.alravia.clustor.PublicFragmentGoogleMapHelper
import fi.melranex.features.alravia.clustor.PublicFragmentUpdateMapLogic
import fi.melranex.features.alravia.stationdetails.mapper.MinStationDisplayableMapper
import fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper
import fi.melranex.features.qr.ScannedEvseDisplayableMapper
import fi.melranex.features.summary.mapper.ReceiptDisplayableMapper
import fi.melranex.features.v2g.V2gLogic
import fi.melranex.logic.DefaultLocationLogic
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.refactored.data.remote.networking.HandledHttpExceptionSource
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import fi.melranex.ui.main.CommonDialogHandler
import fi.melranex.di.koin.b
import org.koin.core.scope.Scope
import resultstate.ResultStore
import settings.model.SettingsState

/**
 * Koin single/factory definitions; [index] selects which instance is built,
 * resolving its dependencies from the given scope.
 */
class DefinitionDispatcher(val index: Int) : (Scope, DefinitionParameters) -> Any {
    /**
     * The return type is Any, so the caller must know which type its index yields. For example,
     * index 11 returns a BrandResources and index 25 returns a MapBlockCache.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        // Indices 0 to 28 each have their own branch. Every other Int, such as 29, 42 or -1, falls
        // to the final else and builds a ReceiptDisplayableMapper from Context, IsLoggedInUseCase
        // and PriceFormatter.
        return when (index) {
            // Arguments go in the order BrandResources, PasswordStrengthChecker, SpanHighlighter,
            // matching the constructor's parameters. BrandResources and SpanHighlighter are what
            // branches 11 and 1 build.
            0 -> SettingsState(
                scope.b(
                    null, BrandResources::class, null,
                ), scope.b(
                    null, PasswordStrengthChecker::class, null,
                ), scope.b(
                    null, SpanHighlighter::class, null,
                )
            )

            // This is a leaf branch that needs only a Context, like branches 10, 11, 18 and 20.
            1 -> SpanHighlighter(
                scope.b(
                    null, Context::class, null,
                )
            )

            // Built with no arguments, so each call with index 2 constructs a new
            // SolidLoadingClicks. Branches 4, 5 and 25 are the other no-argument constructors.
            2 -> SolidLoadingClicks()
            // The NavigationHolder passed here is the type branch 4 builds.
            3 -> CommonDialogHandler(
                scope.b(
                    null, NavigationHolder::class, null,
                ), scope.b(
                    null, HandledHttpExceptionSource::class, null,
                )
            )

            4 -> NavigationHolder()
            5 -> SearchBaseBinding()
            // PriceFormatter is named without a constructor call, so it is an object or companion
            // object, and the same instance comes back every time. Branches 12, 14, 15, 21 and the
            // else request it as a dependency.
            6 -> PriceFormatter
            // DistanceFormatter needs BrandResources from branch 11 and is itself requested by
            // branches 24, 26 and 27, so those chains pass through index 11.
            7 -> DistanceFormatter(
                scope.b(
                    null, BrandResources::class, null,
                )
            )

            // This branch pairs BrandResources with AnalyticsPreferences, in that order.
            8 -> AnalyticsConsentWriter(
                scope.b(
                    null, BrandResources::class, null,
                ), scope.b(
                    null, AnalyticsPreferences::class, null,
                )
            )

            // Like branch 6, this returns the PhoneFormatter object itself rather than a new
            // instance. Branch 21 asks for it by class.
            9 -> PhoneFormatter
            10 -> ContextStateEmitter(
                scope.b(
                    null, Context::class, null,
                )
            )

            // BrandResources is the most shared type here: branches 0, 7, 8, 13, 14, 16, 17, 23
            // and 27 all request it.
            11 -> BrandResources(
                scope.b(
                    null, Context::class, null,
                )
            )

            // The Context and PriceFormatter passed here are the same two types branch 15 takes,
            // in the same order.
            12 -> PriceDisplayMapper(
                scope.b(
                    null, Context::class, null,
                ), scope.b(
                    null, PriceFormatter::class, null,
                )
            )

            13 -> CardUiMapper(
                scope.b(
                    null, BrandResources::class, null,
                )
            )

            // This branch needs AccountInfoLogic, which branch 24 also requests.
            14 -> ReimbursementValidator(
                scope.b(
                    null, BrandResources::class, null,
                ), scope.b(
                    null, AccountInfoLogic::class, null,
                ), scope.b(
                    null, PriceFormatter::class, null,
                )
            )

            15 -> ChargeContext(
                scope.b(
                    null, Context::class, null,
                ), scope.b(
                    null, PriceFormatter::class, null,
                )
            )

            16 -> ResultStore(
                scope.b(
                    null, BrandResources::class, null,
                )
            )

            17 -> StateMapper(
                scope.b(
                    null, BrandResources::class, null,
                )
            )

            18 -> BrasaRoMapper(
                scope.b(
                    null, Context::class, null,
                )
            )

            // The interceptor receives a DatadogController obtained the same way as every other
            // dependency.
            19 -> DatadogTracingInterceptor(
                scope.b(
                    null, DatadogController::class, null,
                )
            )

            20 -> ContextHolder(
                scope.b(
                    null, Context::class, null,
                )
            )

            // This branch takes four arguments, and PhoneFormatter and PriceFormatter resolve to
            // the objects named in branches 9 and 6.
            21 -> ProfileDisplayMapper(
                scope.b(
                    null, Context::class, null,
                ), scope.b(
                    null, PaymentCardsLogic::class, null,
                ), scope.b(
                    null, PhoneFormatter::class, null,
                ), scope.b(
                    null, PriceFormatter::class, null,
                )
            )

            // ConfigProvider is the only argument of this branch and is requested nowhere else
            // here.
            22 -> AlraViaLogic(
                scope.b(
                    null, ConfigProvider::class, null,
                )
            )

            // Six arguments; the MapBlockCache among them is what branch 25 builds.
            23 -> PublicFragmentGoogleMapHelper(
                scope.b(
                    null, Context::class, null,
                ), scope.b(
                    null, ChargeLogic::class, null,
                ), scope.b(
                    null, DefaultLocationLogic::class, null,
                ), scope.b(
                    null, MapBlockCache::class, null,
                ), scope.b(
                    null, BrandResources::class, null,
                ), scope.b(
                    null, UserPreferencesFlows::class, null,
                )
            )

            // This is the widest branch, with eight arguments. It shares UserPreferencesFlows with
            // branches 23, 26 and 27, and IsLoggedInUseCase with the else branch.
            24 -> PublicFragmentUpdateMapLogic(
                scope.b(
                    null, UserPreferencesFlows::class, null,
                ), scope.b(
                    null, IsLoggedInUseCase::class, null,
                ), scope.b(
                    null, JsonParserImpl::class, null,
                ), scope.b(
                    null, Context::class, null,
                ), scope.b(
                    null, AccountInfoLogic::class, null,
                ), scope.b(
                    null, DistanceFormatter::class, null,
                ), scope.b(
                    null, StationRefreshUseCase::class, null,
                ), scope.b(
                    null, AccountSettingsStore::class, null,
                )
            )

            // MapBlockCache takes no arguments, and branch 23 receives one through the scope.
            25 -> MapBlockCache()
            // This is the lighter of the two station mappers. It takes Context where branch 27
            // takes BrandResources and ChargeLogic, and both share UserPreferencesFlows, V2gLogic
            // and DistanceFormatter.
            26 -> MinStationDisplayableMapper(
                scope.b(
                    null, Context::class, null,
                ), scope.b(
                    null, UserPreferencesFlows::class, null,
                ), scope.b(
                    null, V2gLogic::class, null,
                ), scope.b(
                    null, DistanceFormatter::class, null,
                )
            )

            // This branch needs five arguments, including ChargeLogic, which branch 23 also
            // requests.
            27 -> StationDisplayableMapper(
                scope.b(
                    null, BrandResources::class, null,
                ), scope.b(
                    null, UserPreferencesFlows::class, null,
                ), scope.b(
                    null, ChargeLogic::class, null,
                ), scope.b(
                    null, V2gLogic::class, null,
                ), scope.b(
                    null, DistanceFormatter::class, null,
                )
            )

            // Index 28 shows the deepest chain in this when. ScannedEvseDisplayableMapper needs
            // StationDisplayableMapper (27), which needs DistanceFormatter (7), which needs
            // BrandResources (11), which needs Context. Whether each step builds a new instance
            // depends on how the scope registers those definitions.
            28 -> ScannedEvseDisplayableMapper(
                scope.b(
                    null, StationDisplayableMapper::class, null,
                )
            )

            else -> ReceiptDisplayableMapper(
                scope.b(
                    null, Context::class, null,
                ), scope.b(
                    null, IsLoggedInUseCase::class, null,
                ), scope.b(
                    null, PriceFormatter::class, null,
                )
            )
        }
    }
}
