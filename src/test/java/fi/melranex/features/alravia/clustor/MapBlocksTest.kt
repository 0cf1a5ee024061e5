package fi.melranex.features.alravia.clustor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.charging.BrasaRoMapper
import app.compat.AccountSettingsStore
import app.json.JsonParser
import app.network.NetworkModule
import app.state.StateHolder
import app.ui.helpers.BrandResources
import app.ui.helpers.DistanceFormatter
import com.google.android.gms.maps.model.LatLng
import datasource.PaymentLocalDataSource
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats
import fi.melranex.sharedlogic.feature.map.data.MapRemoteDataSource
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRemoteDataSource
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiChubSageImpl
import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.serialization.json.Json
import localstore.ChargingTagsLocalStore
import map.repository.MapCache
import map.repository.MapRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.holder.ProfileHolder
import standin.StandInClients
import standin.runTurningMainLooper
import station.StationRefreshUseCase
import stationsource.StationRemoteApis
import stationsource.StationStatusCache
import storage.KeyMapper
import token.TokenStore

// Job 6: the map asks the stand-in for the blocks of the visible tile range, filtered by the saved
// settings, and gets the stations that it then shows.
@RunWith(RobolectricTestRunner::class)
class MapBlocksTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun blocksOfTheVisibleRangeCarryStations() {
        val logic = mapLogic(clients)

        val filter = runTurningMainLooper { logic.mapBlocksFiltersGet() }
        assertEquals("Melranex", filter.evseProviders!!.first())
        val range = logic.mapBlockRange(LatLng(60.3, 25.1), LatLng(60.1, 24.8), 14.0, true)
        val blocks = runTurningMainLooper { getBlockKeys(logic, filter, "", listOf(range)) }.mapBlock
        assertTrue(blocks.flatMap { it.stations }.isNotEmpty())
    }
}

/** The map logic as the app builds it, over the stand-in, with ann signed in. */
internal fun mapLogic(clients: StandInClients): PublicFragmentUpdateMapLogic {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val api = clients.signedInApi()
    val chubSage = ApiChubSageImpl(clients.client(ApiVersion.ChubSage, null))
    val isLoggedIn = IsLoggedInUseCase(clients.auth)
    val tags = BrasaRoLogic(RetrieveBrasaRo(BrasaRoRepositoryImpl(ChargingTagsLocalStore(), BrasaRoRemoteDataSource(api)), isLoggedIn), BrasaRoMapper(context), isLoggedIn)
    val byStartTime = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
    val stats = RetrieveLastMonthStats(HomeChargerRepositoryImpl(NetworkModule(api),
        HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder()))), isLoggedIn)
    val payments = PaymentRepositoryImpl(ProfileHolder(api), PaymentLocalDataSource(clients.store), TokenStore())
    val profile = AccountInfoLogic(tags, isLoggedIn, stats, RetrieveUser(clients.accounts()), RetrieveOtpPaymentMethods(RetrieveDeviceId(payments), payments))
    val stations = StationRepositoryImpl(StationRemoteApis(api, chubSage), StationStatusCache())
    return PublicFragmentUpdateMapLogic(UserPreferencesFlows(clients.store), isLoggedIn, JsonParser(Json), context, profile,
        DistanceFormatter(BrandResources(context)), StationRefreshUseCase(stations), AccountSettingsStore(MapRepositoryImpl(MapCache(), MapRemoteDataSource(chubSage))))
}
