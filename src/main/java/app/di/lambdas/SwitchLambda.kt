/*
 * Bundles many small one-argument callbacks into one function object. Each instance is built with
 * a mode number, and invoke casts its argument to the type that mode expects and then runs that
 * mode's body. Several modes fill a Koin Module with singletons, factories and definitions scoped
 * to ActivityResultOwner. Each definition body comes from a numbered KoinDefinitionLambda, so this
 * class only decides what is registered, under which type and qualifier. Other modes build
 * kotlinx-datetime formats, filter or map values, or set fields on the object they receive. Mode
 * 26 hands a mode-27 instance to its receiver.
 */
package app.di.lambdas

import fi.melranex.features.payment.AddCardViewModel
import session.SessionSource
import android.animation.Animator
import android.content.Context
import android.location.Geocoder
import reporting.RetrofitFactory
import app.account.ui2.ForgottenPasswordFragmentArgs
import app.di3.AppModule
import app.json.JsonParser
import app.json.JsonParserImpl
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import app.state.ReactiveStore
import app.state.StatsStateHolder
import app.ui.helpers.AppServiceImpl
import app.ui.helpers.DebugLog
import app.ui3.ActivityResultOwner
import adapters.BinderAdapter
import adapters.EmptyBindAction as PlaceholderBinder
import chargehistory.DataFlowDelegate
import app.nav.SearchBaseBinding
import chargehistory.AccountDeviceListAdapter
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.di.koin.KoinDefinitionLambda
import fi.melranex.features.odometer.OdometerDialog
import fi.melranex.features.profile.fragment.AccountHistoryAdapter
import fi.melranex.features.alravia.stationdetails.fragment.StationPlaceholderCell
import fi.melranex.features.tariffs.weakly.cells.PlusCell
import fi.melranex.features.tariffs.weakly.cells.PriceCell
import fi.melranex.features.tariffs.weakly.cells.SeparatorCell
import fi.melranex.features.tariffs.weakly.cells.TariffsActionCell
import fi.melranex.logic.CoroutineFlowDelegate
import fi.melranex.logic.charging.ChargingBottomSheetViewHelper
import fi.melranex.refactor.ui.binderadapter.BinderCell
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import fi.melranex.ui.base.layoutfeature.LayoutFeature
import fi.melranex.ui.base.layoutfeature.LayoutFeatureListener
import fi.melranex.ui.base.layoutfeature.LayoutFeatureHost
import app.viewer.ImageViewerActivity
import io.ktor.client.HttpClient
import kotlinx.datetime.format.Padding
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import app.adapter.ClickablePagerAdapter
import app.domain.models.RegistrationData as ScreenState
import services.AppService
import config.ConfigProvider
import storage.KeyValueStore
import app.nav2.NavControllerSource as StoreEmpty

/**
 * Several single-argument lambdas merged into one class; [mode] selects which body runs.
 */
class SwitchLambda(val mode: Int) : (Any?) -> Any? {
    /**
     * The argument's type depends on the mode, so each branch casts it first, and a wrong type
     * throws ClassCastException there. Casts to Definition of a generic type are unchecked, which
     * the suppression covers. Any mode outside 0 to 28 runs the else branch instead of failing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rawF: Any?): Any? =
        when (mode) {
            // Ignores the argument, logs a fixed warning and returns Unit.
            0 -> {
                DebugLog.logWarning("failure")
                Unit
            }

            1 -> {
                val f = rawF as Module

                // createdAtStart makes Koin build the reporter when the container starts, so a
                // failure while building it shows up at startup rather than on first use.
                f.single(createdAtStart = true, definition = KoinDefinitionLambda(0) as Definition<RetrofitFactory>)
                Unit
            }

            2 -> {
                val f = rawF as Module

                // bind adds KeyValueStore as a second lookup type for the same singleton, so both
                // types resolve to one shared instance. AppServiceImpl and AppService below work
                // the same way. singleOf builds the class through its constructor and resolves
                // each parameter from the container.
                f.singleOf(::SharedPreferencesStore) bind KeyValueStore::class
                f.single(definition = KoinDefinitionLambda(1) as Definition<tc.b_2>)
                f.singleOf(::JsonParser) bind JsonParserImpl::class
                f.single(definition = KoinDefinitionLambda(2) as Definition<Geocoder>)
                // The qualifier is part of the lookup key, so consumers must ask with the same
                // "dispatcher_io" string to get this definition.
                f.single(StringQualifier("dispatcher_io"), definition = KoinDefinitionLambda(3) as Definition<Vb.B_2>)
                // HttpClient is registered four times. This unqualified factory returns a new
                // client on every request, while each of the three qualified singles below keeps
                // one client per container. A lookup without a qualifier reaches only this
                // factory.
                f.factory(definition = KoinDefinitionLambda(4) as Definition<HttpClient>)
                f.single(StringQualifier("Version1"), definition = KoinDefinitionLambda(5) as Definition<HttpClient>)
                f.single(StringQualifier("ChubSage"), definition = KoinDefinitionLambda(6) as Definition<HttpClient>)
                f.single(StringQualifier("Version4"), definition = KoinDefinitionLambda(7) as Definition<HttpClient>)
                f.single(definition = KoinDefinitionLambda(8) as Definition<hc.b_2>)
                f.singleOf(::AppServiceImpl) bind AppService::class
                Unit
            }

            3 -> {
                // Each option is assigned explicitly, so the result does not depend on the
                // receiver's defaults. The branch returns Unit.
                val f = rawF as tc.f_2

                f.useAlternativeNames = true
                f.ignoreUnknownKeys = true
                f.encodeDefaults = true
                f.isLenient = true
                f.explicitNulls = false
                f.decodeEnumsCaseInsensitive = false
                f.coerceInputValues = true
                f.allowStructuredMapKeys = true
                Unit
            }

            4 -> {
                val f = rawF as Module

                // Definitions inside scope<ActivityResultOwner> exist per scope instance opened
                // for that type. They are not resolvable outside such a scope.
                f.scope<ActivityResultOwner> {
                    scoped(definition = KoinDefinitionLambda(9) as Definition<androidx.lifecycle.m0_2>)
                    // Two Context definitions coexist here, one unqualified and one qualified
                    // "activity". A consumer gets one or the other depending on whether it passes
                    // that qualifier.
                    scoped(definition = KoinDefinitionLambda(10) as Definition<Context>)
                    scoped(StringQualifier("activity"), KoinDefinitionLambda(11) as Definition<Context>)
                    scoped(definition = KoinDefinitionLambda(12) as Definition<androidx.lifecycle.y_2>)
                    // Each scopedOf class gets its constructor parameters from the container, so
                    // every such dependency must be declared in this scope or globally.
                    scopedOf(::ChargingBottomSheetViewHelper)
                    scopedOf(::AccountDeviceListAdapter)
                    scopedOf(::CoroutineFlowDelegate)
                    scopedOf(::OdometerDialog)
                    scoped(definition = fi.melranex.di.koin.ImageViewerActivityFactory() as Definition<ImageViewerActivity>)
                    scopedOf(::ClickablePagerAdapter)
                    // Exposes the same LayoutFeatureHost instance as LayoutFeatureListener within
                    // the scope.
                    scopedOf(::LayoutFeatureHost) bind LayoutFeatureListener::class
                    scopedOf(::AddCardViewModel)
                    scopedOf(::SessionSource)
                    scopedOf(::AccountHistoryAdapter)
                    scopedOf(::SearchBaseBinding)
                    scopedOf(::LayoutFeature)
                    scoped(definition = fi.melranex.di.koin.DataFlowDelegateFactory() as Definition<DataFlowDelegate>)
                }
                Unit
            }

            5 -> {
                val f = rawF as Module

                f.scope<ActivityResultOwner> {
                    // Only the StoreEmpty definition is declared for this scope type here.
                    scoped(definition = KoinDefinitionLambda(13) as Definition<StoreEmpty>)
                }
                Unit
            }

            6 -> {
                val f = rawF as Module

                // As a factory, each request gets a fresh builder, so settings one caller adds do
                // not carry over to another caller's client.
                f.factory(definition = KoinDefinitionLambda(14) as Definition<OkHttpClient.Builder>)
                Unit
            }

            7 -> {
                val f = rawF as Module

                f.single(definition = KoinDefinitionLambda(15) as Definition<ConfigProvider>)
                // Several of these share a type, such as ReactiveStore<*, *> or StatsStateHolder,
                // and differ only by qualifier. A lookup must pass the exact qualifier string, and
                // without it these definitions would collide on one key.
                f.single(StringQualifier("monthly stats"), definition = KoinDefinitionLambda(16) as Definition<ReactiveStore<*, *>>)
                f.single(StringQualifier("last month"), definition = KoinDefinitionLambda(17) as Definition<StatsStateHolder>)
                f.single(StringQualifier("receipts"), definition = KoinDefinitionLambda(18) as Definition<ReactiveStore<*, *>>)
                f.single(StringQualifier("reservation"), definition = KoinDefinitionLambda(19) as Definition<ReactiveStore<*, *>>)
                f.single(StringQualifier("firebaseNotifications"), definition = KoinDefinitionLambda(20) as Definition<ReactiveStore<*, *>>)
                f.single(StringQualifier("products info"), definition = KoinDefinitionLambda(21) as Definition<StatsStateHolder>)
                f.single(StringQualifier("resource strings"), definition = KoinDefinitionLambda(22) as Definition<StatsStateHolder>)
                Unit
            }

            // Hands the module to AppModule.declareDependencies and returns its result.
            8 -> AppModule.declareDependencies(rawF as Module)

            9 -> {
                val f = rawF as DateTimeFormatBuilder.WithDate

                // Zero padding makes day 5 of month 3 print as 05.03 before the year.
                val padding = Padding.ZERO
                f.dayOfMonth(padding)
                f.char('.')
                f.monthNumber(padding)
                f.char('.')
                f.year()
                Unit
            }

            // Modes 10, 12 and 28 ignore the argument and return Unit.
            10 -> Unit

            11 -> {
                val pair = rawF as Pair<*, *>

                // Returns the pair's first element and ignores the second. A first element of
                // another type, or null, makes the cast throw.
                pair.first as StationResponse
            }

            12 -> Unit

            13 -> {
                val f = rawF as DateTimeFormatBuilder.WithTime

                // Hour and minute use the library's default zero padding, so 9:07 prints as 09:07.
                f.hour()
                f.char(':')
                f.minute()
                Unit
            }

            14 -> {
                val f = rawF as BinderAdapter

                // Registers a binder for StationPlaceholderCell before the cells are submitted.
                // The binder comes from the aliased EmptyBindAction instance.
                BinderAdapter.addBinder(f, 2131558643, StationPlaceholderCell::class.java, PlaceholderBinder.instance)
                // Builds exactly four cells, passing 1, 2, 3 and 4 to the constructor in that
                // order.
                BinderAdapter.submitCells(f, (1..4).map(::StationPlaceholderCell))
                Unit
            }

            15 -> {
                val f = rawF as r0.x_2

                // Modes 15, 16 and 17 all run this same assignment on the same receiver type.
                f.g = 2130772033
                Unit
            }

            16 -> {
                val f = rawF as r0.x_2

                f.g = 2130772033
                Unit
            }

            17 -> {
                val f = rawF as r0.x_2

                f.g = 2130772033
                Unit
            }

            18 -> {
                // Returns true only for a strictly positive maxKw. For example, 22.0 gives true,
                // while 0.0, negative values and NaN give false.
                val f = rawF as StationResponse.Evse.Connector

                (f.maxKw > 0.0)
            }

            19 -> {
                val f = rawF as qc.a_2

                // The descriptor is read once and shared by both elements, which are declared in
                // the order latitude, then longitude.
                val descriptor: sc.f0_2 = sc.x_2.b
                f.element("latitude", descriptor)
                f.element("longitude", descriptor)
                Unit
            }

            20 -> {
                val f = rawF as DateTimeFormatBuilder.WithDateTime

                // Day 5 of month 3 at 9:07 gives 05.Mar. and the year, then a new line with 09:07.
                f.dayOfMonth()
                f.char('.')
                f.monthName(MonthNames.ENGLISH_ABBREVIATED)
                f.char('.')
                f.year()
                f.char('\n')
                f.hour()
                f.char(':')
                f.minute()
                Unit
            }

            21 -> {
                // True for the four tariff cell classes listed. Mode 22 differs: it passes every
                // cell except PriceCell and PlusCell, so SeparatorCell and TariffsActionCell pass
                // both checks.
                val cell = rawF as BinderCell

                (cell is PriceCell || cell is PlusCell || cell is SeparatorCell || cell is TariffsActionCell)
            }

            22 -> {
                val cell = rawF as BinderCell

                (cell !is PriceCell && cell !is PlusCell)
            }

            23 -> {
                val source = rawF as androidx.lifecycle.Z_2

                // A missing key and a key stored with null are separate failures with different
                // messages. Both throw before any args object is built.
                if (!source.contains("prefilledEmail")) {
                    throw IllegalArgumentException("Required argument \"prefilledEmail\" is missing and does not have an android:defaultValue")
                }
                val prefilledEmail: String? = source.get("prefilledEmail")
                if (prefilledEmail == null) {
                    throw IllegalArgumentException("Argument \"prefilledEmail\" is marked as non-null but was passed a null value")
                }
                ForgottenPasswordFragmentArgs(prefilledEmail)
            }

            24 -> {
                val f = rawF as r0.d_2

                // Modes 24 and 27 take the same receiver type but set different fields.
                f.a = 2130772033
                f.d = 2130772030
                Unit
            }

            25 -> {
                val state = rawF as ScreenState

                // Returns copy with isPaymentCardAdded set to true. This branch does not modify
                // the input state.
                state.copy(isPaymentCardAdded = true)
            }

            26 -> {
                val f = rawF as androidx.navigation.l_2

                // Passes a new mode-27 instance to the receiver, so that mode's two field
                // assignments run whenever the receiver calls it.
                f.a(SwitchLambda(27))
                Unit
            }

            27 -> {
                val f = rawF as r0.d_2

                f.a = 2130772029
                f.b = 2130772020
                Unit
            }

            28 -> Unit

            else -> {
                // Day and month use the default zero padding, so this gives the same output as
                // mode 9, such as 05.03 before the year.
                val f = rawF as DateTimeFormatBuilder.WithDate

                f.dayOfMonth()
                f.char('.')
                f.monthNumber()
                f.char('.')
                f.year()
                Unit
            }
        }
}
