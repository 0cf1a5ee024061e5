/*
 * Builds SupportTypeProvider from three parts: an AnalyticsTrackerWrapper around a tracker that
 * drops every event, RetrieveResourceStrings over an account repository, and RetrieveSellerAssets
 * over a seller repository. All three share one signed-in api. The provider's supportType flow
 * must emit an AuthenticatedState whose FAQ and support links are the backend's own address,
 * localhost on its port, followed by /help/faq and /help/support.
 */
package fi.melranex.sharedlogic.feature.support

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import androidx.test.core.app.ApplicationProvider
import app.config2.AppConfig
import app.helpers.Asset
import app.state.StateHolder
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.data.AccountLocalDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRemoteDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRepositoryImpl
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV1Impl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import supporttype.AuthenticatedState

/** The support sheet's links: the seller's FAQ and support pages from its asset definition. */
@RunWith(RobolectricTestRunner::class)
class SupportTypeProviderTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun supportLinksComeFromTheSellersAssets() = runBlocking {
        // The global application context is set first, before Asset and the seller data sources
        // are built.
        AppConfig.appContext = ApplicationProvider.getApplicationContext()
        val api = clients.signedInApi()
        // This account repository takes its Version1 client from authClient, uses the signed-in
        // api as its Version4 side, and keeps its local state in clients.store.
        val account = AccountRepositoryImpl(
            AccountRemoteDataSource(ApiV1Impl(clients.authClient(ApiVersion.Version1)), api),
            AccountLocalDataSource(clients.store, ReactiveValue(StateHolder()), ReactiveValue(StateHolder())),
        )
        val assets = RetrieveSellerAssets(
            SellerRepositoryImpl(SellerLocalDataSource(Asset(Json { ignoreUnknownKeys = true })),
                SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))),
            IsLoggedInUseCase(clients.auth))
        // logEvent does nothing and returns Unit, so any event the provider logs has no effect.
        val noTracker = object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) = Unit
        }
        val provider = SupportTypeProvider(AnalyticsTrackerWrapper(noTracker), RetrieveResourceStrings(account), assets)

        // The expected host is built from the running backend's port, so the links match whatever
        // port it listens on.
        val host = "http://localhost:${clients.backend.port()}"
        // withTimeout limits the wait for the first supportType emission to ten seconds.
        assertEquals(AuthenticatedState("$host/help/faq", "$host/help/support"),
            withTimeout(10_000) { provider.supportType.first() })
    }
}
