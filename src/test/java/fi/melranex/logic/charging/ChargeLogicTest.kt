package fi.melranex.logic.charging

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.json.JsonParser
import app.ui.helpers.BrandResources
import charging.CurrentEventData
import data.ChargeRemoteDataSource
import data.ChargeRepositoryImpl
import datasource.PaymentLocalDataSource
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.features.odometer.OdometerLogic
import fi.melranex.features.v2g.V2gLogic
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveIsOtpUser
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiChubSageImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import standin.StandInClients
import stationsource.StationRemoteApis
import stationsource.StationStatusCache
import token.TokenStore

/** A charge started, given an odometer note and stopped through ChargeLogic, built as SingleDefinitions builds it, against the stand-in, as the charging sheet sees it. */
@RunWith(RobolectricTestRunner::class)
class ChargeLogicTest {
    private val clients = StandInClients()
    private lateinit var auth: AuthRepositoryImpl

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun aStartedChargeRunsWithGrowingFiguresAndStops() {
        // ChargeLogic's flows run on the main thread: it is kept turning while the charge runs.
        val run = CoroutineScope(Dispatchers.IO).async { startAndStop() }
        while (!run.isCompleted) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        runBlocking { run.await() }
    }

    private suspend fun startAndStop() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val store = SharedPreferencesStore(context, JsonParser(Json { ignoreUnknownKeys = true }))
        auth = clients.signedInAuth(store)

        val api = ApiV4Impl(clients.authClient(ApiVersion.Version4), { it.toString() })
        val isLoggedIn = IsLoggedInUseCase(auth)
        val payments = PaymentRepositoryImpl(profile.holder.ProfileHolder(api), PaymentLocalDataSource(store), TokenStore())
        val deviceId = RetrieveDeviceId(payments)
        val otpUser = RetrieveIsOtpUser(payments)
        val preferences = UserPreferencesFlows(store)
        val noAnalytics = object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) = Unit
        }
        val v2g = V2gLogic(preferences, api, AnalyticsTrackerWrapper(noAnalytics), context, isLoggedIn)
        val charges = ChargeRepositoryImpl(ChargeRemoteDataSource(api))
        val status = RequestChargeStatus(charges, isLoggedIn, otpUser, deviceId)
        val stations = StationRepositoryImpl(StationRemoteApis(api, ApiChubSageImpl(clients.client(ApiVersion.ChubSage, null))), StationStatusCache())
        val chargeApi = ChargeApi(isLoggedIn, deviceId, otpUser, RetrieveOtpPaymentMethods(deviceId, payments), v2g, stations, status, BrandResources(context))
        val logic = ChargeLogic(charges, preferences, store, v2g, chargeApi)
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
        val odometer = OdometerLogic(context, preferences, logic, isLoggedIn, payments, PaymentLocalDataSource(store))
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
