package fi.melranex.logic.charging

import charging.CurrentEventData
import datasource.PaymentLocalDataSource
import fi.melranex.features.odometer.OdometerLogic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runTurningMainLooper
import standin.ChargeChain

/** A charge started, given an odometer note and stopped through ChargeLogic, built as SingleDefinitions builds it, against the stand-in, as the charging sheet sees it. */
@RunWith(RobolectricTestRunner::class)
class ChargeLogicTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun aStartedChargeRunsWithGrowingFiguresAndStops() {
        // ChargeLogic's flows run on the main thread: it is kept turning while the charge runs.
        runTurningMainLooper { startAndStop() }
    }

    private suspend fun startAndStop() {
        val api = clients.signedInApi()
        val chain = ChargeChain(clients, clients.store, clients.auth, api)
        val (logic, chargeApi) = chain.logic to chain.chargeApi
        logic.pollIntervalMillis = 300

        logic.startCharge(CurrentEventData(stationId = 101, evseId = 1011, connectorId = 1, isPublicChargerFree = false,
            stationName = null, stationAddress = null, stationCity = null), true)
        withTimeout(10_000) { logic.isCharging.first { it } }
        val first = logic.latestCharge.value!!
        assertEquals(1011, first.evseId)
        withTimeout(10_000) { logic.latestCharge.first { it != null && it.durationSeconds > first.durationSeconds } }
        // The charging sheet reads the running charge as CHARGING, and its end as ChargeCompleted.
        withTimeout(10_000) { logic.states.first { it == ChargeLogic.States.CHARGING } }
        assertEquals(null, logic.pendingStart.value)
        // The odometer note of the running charge is sent and then shown as the last value.
        val odometer = OdometerLogic(chain.context, chain.preferences, logic, chain.isLoggedIn, chain.payments, PaymentLocalDataSource(clients.store))
        odometer.saveNewValue(12345)
        withTimeout(10_000) { odometer.odometerValue.first { it == "12345" } }
        val completed = CoroutineScope(Dispatchers.IO).async { logic.events.first { it == ChargeLogic.Events.ChargeCompleted } }
        delay(300)

        logic.stopCharge()
        withTimeout(10_000) { logic.isCharging.first { !it } }
        withTimeout(10_000) { completed.await() }
        withTimeout(10_000) { while (chargeApi.getLatestCharge().inProgress) delay(100) }
        assertFalse(chargeApi.getLatestCharge().inProgress)
    }
}
