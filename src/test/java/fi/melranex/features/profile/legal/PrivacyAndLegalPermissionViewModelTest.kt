package fi.melranex.features.profile.legal

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.telemetry.AnalyticsConsentWriter
import app.telemetry.AnalyticsPreferences
import app.ui.helpers.BrandResources
import fi.melranex.features.analytics.AnalyticsConsentStream
import fi.melranex.features.analytics.RequestUpdateAnalyticsConsentGranted
import fi.melranex.logic.CoroutineFlowDelegate
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runTurningMainLooper
import standin.throwingReporter
import standin.turnMainLooperUntil

/** The privacy screen's consent toggles, for a signed-in user: the marketing toggle is saved on her profile. */
@RunWith(RobolectricTestRunner::class)
class PrivacyAndLegalPermissionViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun theMarketingToggleIsSavedOnTheProfile() {
        stopKoin(); startKoin { modules(module { single { throwingReporter } }) }
        val api = clients.signedInApi()
        val account = clients.accounts()
        runTurningMainLooper { RetrieveUser(account).refresh() }
        val brand = BrandResources(ApplicationProvider.getApplicationContext<Context>())
        val loggedIn = IsLoggedInUseCase(clients.auth)
        val profile = RequestUpdateProfile(account, RetrieveUser(account))
        val consentWriter = AnalyticsConsentWriter(brand, AnalyticsPreferences(clients.store))
        val consent = AnalyticsConsentStream(consentWriter, loggedIn, RetrieveUser(account))
        val viewModel = PrivacyAndLegalPermissionViewModel(CoroutineFlowDelegate(RetrieveUser(account), profile), loggedIn, brand,
            consent, RequestUpdateAnalyticsConsentGranted(consent, loggedIn, consentWriter, profile))
        CoroutineScope(Dispatchers.Main).launch { viewModel.permissionState.collect {} }
        turnMainLooperUntil { viewModel.permissionState.value == true }
        // The toggle's first value (off) is saved too; it lands before the change, which would otherwise race it.
        turnMainLooperUntil { runBlocking { api.getUserData().marketingConsent } != null }
        viewModel.communicationsEnabled.value = true
        turnMainLooperUntil { runBlocking { api.getUserData().marketingConsent?.enabled } == true }
    }
}
