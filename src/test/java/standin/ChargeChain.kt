package standin

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import charging.CurrentEventData
import androidx.test.core.app.ApplicationProvider
import app.ui.helpers.BrandResources
import data.ChargeRemoteDataSource
import data.ChargeRepositoryImpl
import datasource.PaymentLocalDataSource
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.features.v2g.V2gLogic
import fi.melranex.logic.charging.ChargeApi
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.logic.charging.RequestChargeStatus
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.auth.domain.AuthRepository
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveIsOtpUser
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiChubSageImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import profile.holder.ProfileHolder
import stationsource.StationRemoteApis
import stationsource.StationStatusCache
import token.TokenStore

/** Test helper: ChargeLogic and what it stands on, built as SingleDefinitions builds them, over [api] on the stand-in. */
internal class ChargeChain(clients: StandInClients, store: SharedPreferencesStore, auth: AuthRepository, api: ApiV4Impl) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val isLoggedIn = IsLoggedInUseCase(auth)
    /**
     * Profiles are read over the shared api, payment data is kept in the shared store, and each
     * chain gets its own TokenStore.
     */
    val payments = PaymentRepositoryImpl(ProfileHolder(api), PaymentLocalDataSource(store), TokenStore())
    val deviceId = RetrieveDeviceId(payments)
    val otpUser = RetrieveIsOtpUser(payments)
    val preferences = UserPreferencesFlows(store)
    /**
     * A tracker that drops every event, so no analytics leave the test.
     */
    val analytics = AnalyticsTrackerWrapper(object : AnalyticsTracker {
        override fun logEvent(name: String, params: Map<String, Any?>) = Unit
    })
    val v2g = V2gLogic(preferences, api, analytics, context, isLoggedIn)
    val charges = ChargeRepositoryImpl(ChargeRemoteDataSource(api))
    val status = RequestChargeStatus(charges, isLoggedIn, otpUser, deviceId)
    /**
     * Stations are read from both the shared api and a ChubSage client that has no token.
     */
    val stations = StationRepositoryImpl(StationRemoteApis(api, ApiChubSageImpl(clients.client(ApiVersion.ChubSage, null))), StationStatusCache())
    val chargeApi = ChargeApi(isLoggedIn, deviceId, otpUser, RetrieveOtpPaymentMethods(deviceId, payments), v2g, stations, status, BrandResources(context))
    val logic = ChargeLogic(charges, preferences, store, v2g, chargeApi)

    /** Starts a charge at the stand-in's station 101 (EVSE 1011), waits until it runs, stops it and waits until it ends. */
    suspend fun chargeAndStop() {
        logic.startCharge(CurrentEventData(stationId = 101, evseId = 1011, connectorId = 1, isPublicChargerFree = false,
            stationName = null, stationAddress = null, stationCity = null), true)
        // Waits for the first true value, with a 10-second limit; withTimeout throws a timeout
        // exception if charging never starts. This wait also ensures that the stop below acts on a
        // running charge.
        withTimeout(10_000) { logic.isCharging.first { it } }
        logic.stopCharge()
        // The same limit applies while waiting for the charge to end.
        withTimeout(10_000) { logic.isCharging.first { !it } }
    }
}
