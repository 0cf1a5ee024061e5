package fi.melranex.sharedlogic.refactored.domain.usecase.ixretra

import apiresult.DataResult
import app.charger.model.FleetReimbursementData
import app.activityresult.ComponentActivityBinding
import app.network.NetworkModule
import fi.melranex.sharedlogic.refactored.data.remote.IxreTraRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.repositories.IxreTraRepositoryImpl
import ixretra.AddHomeChargerRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.charging.BrasaRoMapper
import app.config2.AppConfig
import app.fleet.ui.ReimbursementValidator
import app.fleet.ui.UiDataUpdated
import app.helpers.Asset
import app.state.StateHolder
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.features.ixretra.fleetaccount.HomeSetupFleetReimbursementViewModel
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
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import homecharger.HomeChargerCalls
import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.serialization.json.Json
import localstore.ChargingTagsLocalStore
import org.junit.After
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import reporting.RetrofitFactory
import standin.ChargeChain
import standin.throwingReporter
import standin.turnMainLooperUntil
import storage.KeyMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients

// Job 21: a home charger's fleet reimbursement details are saved, come back with the account's chargers and fill
// the reimbursement form when it opens again.
@RunWith(RobolectricTestRunner::class)
class FleetReimbursementTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun savedDetailsComeBackWithTheCharger() = runBlocking {
        val api = clients.signedInApi()
        val charger = api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")).stationId
        val repository = IxreTraRepositoryImpl(IxreTraRemoteDataSource(api), Dispatchers.IO, NetworkModule(api))

        val saved = SubmitFleetReimbursementDataUseCase(repository)(charger, FleetReimbursementData("NDEAFIHH", "FI2112345600000785", 25.0), false)
        assertEquals(DataResult(Unit), saved)
        val fleet = (GetHomeChargersUseCase(repository)() as DataResult).data.single().fleet!!
        assertEquals(25.0, fleet.priceCentsPerKwh!!, 0.0)
        assertEquals("FI2112345600000785", fleet.iban)

        val chain = ChargeChain(clients, clients.store, clients.auth, api)
        AppConfig.appContext = chain.context
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
        val byStartTime = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
        val chargers = HomeChargerRepositoryImpl(NetworkModule(api),
            HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder())))
        val calls = HomeChargerCalls(chargers)
        val accounts = clients.accounts()
        val resources = BrandResources(chain.context)
        val tags = BrasaRoLogic(RetrieveBrasaRo(BrasaRoRepositoryImpl(ChargingTagsLocalStore(), BrasaRoRemoteDataSource(api)), chain.isLoggedIn),
            BrasaRoMapper(chain.context), chain.isLoggedIn)
        val profile = AccountInfoLogic(tags, chain.isLoggedIn, RetrieveLastMonthStats(chargers, chain.isLoggedIn), RetrieveUser(accounts),
            RetrieveOtpPaymentMethods(chain.deviceId, chain.payments))
        val sellers = RetrieveSellerAssets(SellerRepositoryImpl(SellerLocalDataSource(Asset(Json { ignoreUnknownKeys = true })),
            SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))), chain.isLoggedIn)
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), chain.analytics, RetrieveResourceStrings(accounts))
        val form = HomeSetupFleetReimbursementViewModel(GetHomeChargersUseCase(repository), SubmitFleetReimbursementDataUseCase(repository),
            ReimbursementValidator(resources, profile, PriceFormatter), HomeLogic(chain.preferences, chain.isLoggedIn, calls, calls, calls, calls),
            resources, navigation, SupportViewModel(SupportTypeProvider(chain.analytics, RetrieveResourceStrings(accounts), sellers), navigation, chain.analytics))
        turnMainLooperUntil { form.events.value is UiDataUpdated }
        val shown = (form.events.value as UiDataUpdated).uiModel
        assertEquals(listOf("NDEAFIHH", "FI2112345600000785", "0.25"), listOf(shown.bic.inputValue, shown.iban.inputValue, shown.price.inputValue))
    }
}
