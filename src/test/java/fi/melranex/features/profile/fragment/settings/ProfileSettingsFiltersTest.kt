package fi.melranex.features.profile.fragment.settings

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.activityresult.ComponentActivityBinding
import app.json.JsonParser
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import model.UserSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reporting.RetrofitFactory
import repository.AccountRepository
import standin.throwingReporter

// Job 33: the map filters of the settings screen are saved to the stored UserSettings and read
// back into a new screen.
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsFiltersTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = UserPreferencesFlows(
        SharedPreferencesStore(context, JsonParser(Json { ignoreUnknownKeys = true }))
    )

    // View models take their error reporter from Koin.
    @Before
    fun startReporting() {
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun newViewModel(): ProfileSettingsFiltersViewModel {
        val noAccount = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as AccountRepository
        val analytics = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) {}
        })
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), analytics, RetrieveResourceStrings(noAccount))
        return ProfileSettingsFiltersViewModel(analytics, preferences, navigation)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(condition: () -> Boolean) {
        repeat(200) { if (!condition()) { idle(); Thread.sleep(20) } }
    }

    private fun awaitSettings(condition: (UserSettings) -> Boolean): UserSettings = runBlocking {
        repeat(100) {
            idle()
            val settings = preferences.userSettings.first()
            if (condition(settings)) return@runBlocking settings
            Thread.sleep(20)
        }
        preferences.userSettings.first()
    }

    @Test
    fun filtersAreSavedAndReadBack() {
        val screen = newViewModel()
        // The screen saves the changes that come after it has started watching its switches.
        await { screen.freeChargingStations.subscriptionCount.value > 0 && screen.chademoSocket.subscriptionCount.value > 0 }
        // One switch at a time, as a user taps them: each change rewrites the whole stored value.
        screen.freeChargingStations.value = true
        awaitSettings { it.filterFreeForAllStations }
        screen.thirdPartyStations.value = true
        awaitSettings { it.filterShowThirdParty }
        screen.chademoSocket.value = false
        val saved = awaitSettings { it.filterSocketTypes["CHAdeMO"] == false }
        assertTrue(saved.filterFreeForAllStations)
        assertTrue(saved.filterShowThirdParty)
        assertEquals(false, saved.filterSocketTypes["CHAdeMO"])
        // Other stored filters keep their values.
        assertEquals(UserSettings().filterPowerMaximum, saved.filterPowerMaximum)

        val reopened = newViewModel()
        reopened.updateStationsView(context)
        await { reopened.freeChargingStations.value }
        assertTrue(reopened.freeChargingStations.value)
        assertTrue(reopened.thirdPartyStations.value)
        assertEquals(false, reopened.chademoSocket.value)
    }
}
