package fi.melranex.features.ixretra.ui

import app.activityresult.ComponentActivityBinding
import app.charging.display.ChargeContext
import app.charging.display.ChargingState
import app.charging.display.FreeState
import app.config2.AppConfig
import app.helpers.Asset
import app.network.NetworkModule
import app.state.StateHolder
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import fi.melranex.refactor.ui.attachable.UrlViewModel
import charger.StationDataSource
import charging.CurrentEventData
import charging.ui.ChargeInProgress
import datasource.NotificationsStatusDataSource
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.features.summary.ReceiptLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.firebase.domain.GetUserNotificationsStatus
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipts
import receiptstore.ReceiptStore
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import kotlinx.serialization.json.Json
import homecharger.HomeChargerCalls
import ixretra.AddHomeChargerRequestBody
import ixretra.GetHomeChargerMonthlyStatResponse
import standin.runTurningMainLooper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import reporting.RetrofitFactory
import standin.ChargeChain
import standin.StandInClients
import standin.throwingReporter
import standin.turnMainLooperUntil
import storage.KeyMapper
import java.lang.reflect.Proxy

// Job 18: the home tab shows the account's home charger from the stand-in, free while nothing charges on it
// and charging while this app's own charge runs there.
@RunWith(RobolectricTestRunner::class)
class PrivateViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun homeChargerIsShownFreeThenCharging() {
        val api = clients.signedInApi()
        val chain = ChargeChain(clients, clients.store, clients.auth, api)
        AppConfig.appContext = chain.context
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
        val stationId = runTurningMainLooper { api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")).stationId }
        val byStartTime = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
        val chargers = HomeChargerRepositoryImpl(NetworkModule(api),
            HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder())))
        val calls = HomeChargerCalls(chargers)
        val accounts = clients.accounts()
        // Receipts and push settings take no part in showing the charger.
        val unused = { type: Class<*> -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> throw UnsupportedOperationException() } }
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), chain.analytics, RetrieveResourceStrings(accounts))
        val receipts = ReceiptLogic(chain.status, chain.isLoggedIn, RetrieveReceipts(unused(ReceiptStore::class.java) as ReceiptStore,
            chain.isLoggedIn, chain.deviceId), chain.analytics, chain.preferences, chain.logic, chain.deviceId)
        val sellers = RetrieveSellerAssets(SellerRepositoryImpl(SellerLocalDataSource(Asset(Json { ignoreUnknownKeys = true })),
            SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))), chain.isLoggedIn)
        val viewModel = PrivateViewModel(chain.context, chain.logic, HomeLogic(chain.preferences, chain.isLoggedIn, calls, calls, calls, calls),
            receipts, ChargeContext(chain.context, PriceFormatter), RetrieveUser(accounts), chain.isLoggedIn, chain.preferences,
            StationDataSource(chargers), navigation, SupportViewModel(SupportTypeProvider(chain.analytics, RetrieveResourceStrings(accounts), sellers), navigation, chain.analytics),
            BrandResources(chain.context), PriceFormatter,
            GetUserNotificationsStatus(unused(NotificationsStatusDataSource::class.java) as NotificationsStatusDataSource))

        // The states are shared while the screen watches them.
        merge(viewModel.uiState, viewModel.chargerKnownState, viewModel.homeChargingDisplayable).launchIn(MainScope())
        viewModel.refreshHomeChargers()
        turnMainLooperUntil { viewModel.uiState.value == UiStates.HomeChargerAvailable && viewModel.chargerKnownState.value == FreeState.INSTANCE }
        assertEquals("Home charger", viewModel.homeChargingDisplayable.value?.title)

        chain.logic.currentCharge.value = CurrentEventData(stationId = stationId, isPublicChargerFree = false,
            stationName = null, stationAddress = null, stationCity = null)
        chain.logic.chargeStatus.value = ChargeInProgress.INSTANCE
        turnMainLooperUntil { viewModel.chargerKnownState.value == ChargingState.INSTANCE }
    }
}
