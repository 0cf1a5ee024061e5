package fi.melranex.features.tariffs.weakly.ui

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.activityresult.ComponentActivityBinding
import app.constant.PriceNames
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import fi.melranex.features.tariffs.weakly.cells.PriceCell
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import java.lang.reflect.Proxy
import java.time.DayOfWeek
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import reporting.RetrofitFactory
import repository.AccountRepository
import standin.StandInClients
import standin.turnMainLooperUntil
import tariffs.weakly.ui.WeaklyTariffsCellsMapper
import standin.throwingReporter

// Job 9: the weekly tariffs of a stand-in station's charger, as a signed-in user sees them.
@RunWith(RobolectricTestRunner::class)
class WeaklyTariffsViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun eachDayShowsTheStationsKwhPrice() {
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val auth = clients.signedInAuth(clients.store)
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, null), { it.toString() })
        val evse = runBlocking { api.getStationById("101", "melranex", true) }.evses!!.first()

        val noAccount = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as AccountRepository
        val analytics = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) {}
        })
        val brand = BrandResources(context)
        val viewModel = WeaklyTariffsViewModel(
            WeaklyTariffsCellsMapper(brand, context, PriceFormatter),
            SavedStateHandle(mapOf("args" to WeaklyTariffsNavArgs(evse, otpEnabled = false))),
            IsLoggedInUseCase(auth),
            brand,
            NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), analytics, RetrieveResourceStrings(noAccount)),
        )
        turnMainLooperUntil { viewModel.tariffs.value.isNotEmpty() }

        val days = viewModel.tariffs.value
        assertEquals(DayOfWeek.values().toList(), days.map { it.dayOfWeek })
        val price = days.first().cells.filterIsInstance<PriceCell>().single()
        assertEquals(PriceNames.price_per_kwh, price.priceName)
        assertEquals(PriceFormatter.formatPrice(39.0, "EUR") + " / kWh", price.primaryPriceText.toString())
    }
}
