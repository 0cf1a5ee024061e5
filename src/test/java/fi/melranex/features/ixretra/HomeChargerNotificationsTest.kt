package fi.melranex.features.ixretra

import fi.melranex.data.local.UserPreferencesFlows
import ixretra.AddHomeChargerRequestBody
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import charging2.GetLatestChargeResponse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.annApi
import standin.signInFromStart
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

// Home-charger notifications: when she signs in from the app's start, its home logic asks what is new since its last look;
// a charger added since raises the new-charger alert, and the time of the look is kept so the next one starts there.
@RunWith(RobolectricTestRunner::class)
class HomeChargerNotificationsTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun chargerAddedSinceTheLastLookRaisesTheAlert() {
        signInFromStart(clients) {
            val api = annApi(clients)
            runTurningMainLooper { api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")) }
        }

        // The look is kept before the test asks for the home logic: her sign-in is what makes it look.
        val preferences = UserPreferencesFlows(clients.store)
        turnMainLooperUntil { runTurningMainLooper { preferences.lastTimestampHomeChargerNotifications.first() } > 0 }
        val logic = GlobalContext.get().get<HomeLogic>()
        turnMainLooperUntil { logic.hasNewChargerAlerts.value }
        assertFalse(logic.hasNewReceiptAlerts.value)

        // A receipt of a charge on her home charger (its charge point under an id of its own) is a home-charger receipt,
        // which opens no receipt screen.
        val home = runTurningMainLooper { logic.getHomeChargers().first() }!!.data!!.single().stationId
        assertTrue(runTurningMainLooper { logic.isHomeChargerReceipt(GetLatestChargeResponse(stationId = home, evseId = home + 1000)) })
    }
}
