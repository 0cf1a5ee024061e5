package fi.melranex.features.profile.main

import app.activityresult.ComponentActivityBinding
import charging.CurrentEventData
import app.assets.AssetConfigMapper
import app.charging.BrasaRoMapper
import app.charging.ProfileDisplayMapper
import app.config2.AppConfig
import app.helpers.Asset
import app.network.NetworkModule
import app.profile.flow.HistoryDisplayable
import app.state.StateHolder
import app.ui.helpers.BrandResources
import app.ui.helpers.InputChecks
import app.ui.helpers.PhoneFormatter
import app.ui.helpers.PriceFormatter
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.features.invoice.InvoiceApiLogic
import fi.melranex.features.invoice.InvoiceLogic
import fi.melranex.features.payment.PaymentCardsApiLogic
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRemoteDataSource
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.refactored.data.remote.PaymentCardsRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import fi.melranex.sharedlogic.refactored.data.repositories.PaymentCardsRepositoryImpl
import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import localstore.ChargingTagsLocalStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import reporting.RetrofitFactory
import standin.ChargeChain
import standin.StandInClients
import standin.runTurningMainLooper
import standin.throwingReporter
import standin.turnMainLooperUntil
import storage.KeyMapper

// Job 29: the profile hub of a signed-in user shows her name, hides the sign-in section, and its
// history row gives last month's charged energy and cost from the backend.
@RunWith(RobolectricTestRunner::class)
class ProfileHubTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun signedInHubShowsTheUserAndLastMonthsCharging() {
        val api = clients.signedInApi()
        val chain = ChargeChain(clients, clients.store, clients.auth, api)
        val context = chain.context
        AppConfig.appContext = context
        runTurningMainLooper {
            chain.logic.startCharge(CurrentEventData(stationId = 101, evseId = 1011, connectorId = 1, isPublicChargerFree = false,
                stationName = null, stationAddress = null, stationCity = null), true)
            withTimeout(10_000) { chain.logic.isCharging.first { it } }
            chain.logic.stopCharge()
            withTimeout(10_000) { chain.logic.isCharging.first { !it } }
        }
        startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
        val isLoggedIn = chain.isLoggedIn
        val accounts = clients.accounts()
        val byStartTime = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
        val stats = RetrieveLastMonthStats(HomeChargerRepositoryImpl(NetworkModule(api),
            HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder()))), isLoggedIn)
        val tags = BrasaRoLogic(RetrieveBrasaRo(BrasaRoRepositoryImpl(ChargingTagsLocalStore(), BrasaRoRemoteDataSource(api)), isLoggedIn), BrasaRoMapper(context), isLoggedIn)
        val otpMethods = RetrieveOtpPaymentMethods(chain.deviceId, chain.payments)
        val profile = AccountInfoLogic(tags, isLoggedIn, stats, RetrieveUser(accounts), otpMethods)
        val cards = PaymentCardsLogic(PaymentCardsApiLogic(isLoggedIn, chain.preferences, api,
            PaymentCardsRepositoryImpl(PaymentCardsRemoteDataSource(api), Dispatchers.IO, api)), chain.preferences, chain.logic, profile, context, isLoggedIn)
        val sellers = RetrieveSellerAssets(SellerRepositoryImpl(SellerLocalDataSource(Asset(Json { ignoreUnknownKeys = true })),
            SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))), isLoggedIn)
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), chain.analytics, RetrieveResourceStrings(accounts))
        val viewModel = ProfileViewModel(tags, InvoiceLogic(context, InvoiceApiLogic(api, isLoggedIn), cards), stats, RetrieveUser(accounts),
            context, cards, otpMethods, ProfileDisplayMapper(context, cards, PhoneFormatter, PriceFormatter), chain.preferences,
            BrandResources(context), AssetConfigMapper(), sellers, isLoggedIn, navigation, PriceFormatter,
            SupportViewModel(SupportTypeProvider(chain.analytics, RetrieveResourceStrings(accounts), sellers), navigation, chain.analytics),
            chain.analytics)

        listOf(viewModel.userDisplayable, viewModel.loginSectionVisibility, viewModel.history).forEach { viewModel.launchJob { it.collect {} } }
        turnMainLooperUntil { viewModel.userDisplayable.value != null && viewModel.history.value != null }
        assertEquals("Ann", viewModel.userDisplayable.value!!.fullName.trim())
        assertFalse(viewModel.loginSectionVisibility.value)
        val month = runTurningMainLooper { api.getHomeChargerMonthlyStats(1).single() }
        assertEquals(HistoryDisplayable(InputChecks.formatKwhValue(month.wattHour), PriceFormatter.formatPrice(month.totalCost, month.currency)),
            viewModel.history.value)
    }
}
