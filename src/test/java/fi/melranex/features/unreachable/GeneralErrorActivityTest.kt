package fi.melranex.features.unreachable

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.test.core.app.ApplicationProvider
import app.activityresult.ComponentActivityBinding
import app.config2.AppConfig
import app.databinding.LottieCardBinding
import app.helpers.Asset
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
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

/** Error screens: the general error activity shows the unreachable-URL screen, whose contact link opens the seller's help. */
@RunWith(RobolectricTestRunner::class)
class GeneralErrorActivityTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun unreachableUrlScreenOpensContact() {
        AppConfig.appContext = ApplicationProvider.getApplicationContext()
        val api = clients.signedInApi()
        val assets = RetrieveSellerAssets(
            SellerRepositoryImpl(SellerLocalDataSource(Asset(Json { ignoreUnknownKeys = true })),
                SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))),
            IsLoggedInUseCase(clients.auth))
        val tracker = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) = Unit
        })
        val strings = RetrieveResourceStrings(clients.accounts())
        val urls = UrlViewModel()
        val navigation = NavigationViewModel(urls, ComponentActivityBinding(), tracker, strings)
        stopKoin(); startKoin {
            modules(module {
                single<RetrofitFactory> { throwingReporter }
                factory { UnreachableUrlViewModel(navigation, SupportViewModel(SupportTypeProvider(tracker, strings, assets), navigation, tracker)) }
            })
        }

        val activity = Robolectric.buildActivity(GeneralErrorActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.single() as GeneralErrorFragment
        val screen = host.childFragmentManager.fragments.single() as UnreachableUrlFragment
        urls.attach(screen)
        val label = (screen.bindingHolder.requireBinding() as LottieCardBinding).label
        (label.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(label) }

        turnMainLooperUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("http://localhost:${clients.backend.port()}/help/faq", shadowOf(activity).nextStartedActivity.dataString)
    }
}
