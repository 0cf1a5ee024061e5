/*
 * Checks RetrieveSellerAssets over a SellerRepositoryImpl for a signed-in user. The remote data
 * source gets the signed-in api plus a common client without a token, and the local data source
 * writes through Asset. The test waits for the first non-null config and checks its name and
 * primary colour. It then reads config.json under local.getAssetsPath() to confirm that the same
 * colour was written to disk.
 */
package fi.melranex.sharedlogic.feature.seller

import androidx.test.core.app.ApplicationProvider
import app.config2.AppConfig
import app.helpers.Asset
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import java.io.File

/** The seller's assets that the launcher loads: fetched once signed in, kept in config.json and handed on to collectors. */
@RunWith(RobolectricTestRunner::class)
class RetrieveSellerAssetsTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun signedInAssetsAreFetchedCachedAndHandedOn() = runBlocking {
        // The global application context is set before Asset and the data sources are built.
        AppConfig.appContext = ApplicationProvider.getApplicationContext()
        val api = clients.signedInApi()
        val local = SellerLocalDataSource(Asset(Json { ignoreUnknownKeys = true }))
        val assets = RetrieveSellerAssets(
            SellerRepositoryImpl(local, SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))),
            IsLoggedInUseCase(clients.auth))

        // The predicate skips null emissions, such as those sent before the user counts as signed
        // in, so the !! always gets a value.
        val config = withTimeout(10_000) { assets().first { it != null } }!!
        assertEquals("Melranex", config.meta?.name)
        assertEquals("#00A651", config.data?.app?.colors?.get("primary"))
        // Reading the file straight from disk shows the config was saved, not only emitted.
        assertTrue(File(local.getAssetsPath(), "config.json").readText().contains("#00A651"))
    }
}
