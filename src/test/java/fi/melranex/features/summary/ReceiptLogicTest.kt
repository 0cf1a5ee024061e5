package fi.melranex.features.summary

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.activityresult.ComponentActivityBinding
import app.json.JsonParser
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import charging.CurrentEventData
import data.ChargeRemoteDataSource
import data.ChargeRepositoryImpl
import datasource.PaymentLocalDataSource
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.features.summary.mapper.ReceiptDisplayableMapper
import fi.melranex.features.v2g.V2gLogic
import fi.melranex.logic.charging.ChargeApi
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.logic.charging.RequestChargeStatus
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveIsOtpUser
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiChubSageImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipts
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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
import receiptstore.ReceiptStore
import repository.AccountRepository
import standin.StandInClients
import stationsource.StationRemoteApis
import stationsource.StationStatusCache
import token.TokenStore

// Job 13: once a charge on the stand-in has stopped, ReceiptLogic finds it as the new receipt and the
// receipt screen's mapper shows its cost.
@RunWith(RobolectricTestRunner::class)
class ReceiptLogicTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun aStoppedChargeBecomesTheNewReceipt() {
        val run = CoroutineScope(Dispatchers.IO).async { chargeAndReceipt() }
        while (!run.isCompleted) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        runBlocking { run.await() }
    }

    private suspend fun chargeAndReceipt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val store = SharedPreferencesStore(context, JsonParser(Json { ignoreUnknownKeys = true }))
        val auth = clients.signedInAuth(store)
        val api = ApiV4Impl(clients.authClient(ApiVersion.Version4), { it.toString() })
        val isLoggedIn = IsLoggedInUseCase(auth)
        val payments = PaymentRepositoryImpl(profile.holder.ProfileHolder(api), PaymentLocalDataSource(store), TokenStore())
        val deviceId = RetrieveDeviceId(payments)
        val otpUser = RetrieveIsOtpUser(payments)
        val preferences = UserPreferencesFlows(store)
        val analytics = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) = Unit
        })
        val v2g = V2gLogic(preferences, api, analytics, context, isLoggedIn)
        val charges = ChargeRepositoryImpl(ChargeRemoteDataSource(api))
        val status = RequestChargeStatus(charges, isLoggedIn, otpUser, deviceId)
        val stations = StationRepositoryImpl(StationRemoteApis(api, ApiChubSageImpl(clients.client(ApiVersion.ChubSage, null))), StationStatusCache())
        val chargeApi = ChargeApi(isLoggedIn, deviceId, otpUser, RetrieveOtpPaymentMethods(deviceId, payments), v2g, stations, status, BrandResources(context))
        val charging = ChargeLogic(charges, preferences, store, v2g, chargeApi)
        charging.pollIntervalMillis = 300
        val unused = { type: Class<*> -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> throw UnsupportedOperationException() } }
        val receipts = RetrieveReceipts(unused(ReceiptStore::class.java) as ReceiptStore, isLoggedIn, deviceId)
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), analytics,
            RetrieveResourceStrings(unused(AccountRepository::class.java) as AccountRepository))
        val logic = ReceiptLogic(status, isLoggedIn, receipts, analytics, preferences, charging, deviceId)

        charging.startCharge(CurrentEventData(stationId = 101, evseId = 1011, connectorId = 1, isPublicChargerFree = false,
            stationName = null, stationAddress = null, stationCity = null), true)
        withTimeout(10_000) { charging.isCharging.first { it } }
        charging.stopCharge()
        withTimeout(10_000) { charging.isCharging.first { !it } }

        logic.checkForNewReceipt(navigation, checkNoCharges = false, checkImmediately = true)
        val receipt = withTimeout(20_000) { logic.newReceiptState.first { it != null } }!!
        assertFalse(receipt.inProgress)
        assertEquals(1011, receipt.evseId)
        val shown = ReceiptDisplayableMapper(context, isLoggedIn, PriceFormatter).mapToReceiptDisplayable(receipt)
        assertEquals(PriceFormatter.formatPrice(receipt.priceCents, receipt.currency, true), shown.totalCost)
    }
}
