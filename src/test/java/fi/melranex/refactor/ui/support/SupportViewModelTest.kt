package fi.melranex.refactor.ui.support

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.test.core.app.ApplicationProvider
import app.activityresult.ComponentActivityBinding
import app.config2.AppConfig
import app.helpers.Asset
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reporting.RetrofitFactory
import standin.StandInClients
import standin.throwingReporter
import standin.turnMainLooperUntil

/** Help and FAQ: the support view model opens the seller's FAQ page from the stand-in's asset definition. */
@RunWith(RobolectricTestRunner::class)
class SupportViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun faqOpensTheSellersFaqPage() {
        AppConfig.appContext = ApplicationProvider.getApplicationContext()
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
        val api = clients.signedInApi()
        val assets = RetrieveSellerAssets(
            SellerRepositoryImpl(SellerLocalDataSource(Asset(Json { ignoreUnknownKeys = true })),
                SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))),
            IsLoggedInUseCase(clients.auth))
        val tracker = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) = Unit
        })
        val strings = RetrieveResourceStrings(clients.accounts())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FragmentContainerView(activity).apply { id = 1 })
        val host = CommonNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(1, host).commitNow()
        val urls = UrlViewModel().also { it.attach(host) }
        val support = SupportViewModel(SupportTypeProvider(tracker, strings, assets),
            NavigationViewModel(urls, ComponentActivityBinding(), tracker, strings), tracker)

        support.showFaq()
        turnMainLooperUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("http://localhost:${clients.backend.port()}/help/faq", shadowOf(activity).nextStartedActivity.dataString)
    }
}
