package fi.melranex.features.ixretra

import app.network.NetworkModule
import app.state.StateHolder
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import homecharger.HomeChargerCalls
import ixretra.AddHomeChargerRequestBody
import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runTurningMainLooper
import standin.turnMainLooperUntil
import storage.KeyMapper

// Home-charger notifications: on login the app asks what is new since its last look; a charger added since
// raises the new-charger alert, and the time of the look is kept so the next one starts from there.
@RunWith(RobolectricTestRunner::class)
class HomeChargerNotificationsTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun chargerAddedSinceTheLastLookRaisesTheAlert() {
        val api = clients.signedInApi()
        runTurningMainLooper { api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")) }
        val byStartTime = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
        val calls = HomeChargerCalls(HomeChargerRepositoryImpl(NetworkModule(api),
            HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder()))))
        val preferences = UserPreferencesFlows(clients.store)

        val logic = HomeLogic(preferences, IsLoggedInUseCase(clients.auth), calls, calls, calls, calls)
        turnMainLooperUntil { logic.hasNewChargerAlerts.value }
        assertFalse(logic.hasNewReceiptAlerts.value)
        turnMainLooperUntil { runTurningMainLooper { preferences.lastTimestampHomeChargerNotifications.first() } > 0 }
    }
}
