package fi.melranex.features.invoice

import androidx.test.core.app.ApplicationProvider
import app.config2.AppConfig
import app.invoice.InvoiceMapper
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients

/** Invoices (job 24): the signed-in user's open invoice comes from the backend and shows as a row of the invoice list. */
@RunWith(RobolectricTestRunner::class)
class InvoiceListTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun openInvoiceIsListed() = runBlocking {
        AppConfig.appContext = ApplicationProvider.getApplicationContext()
        val auth = clients.signedInAuth(clients.store)
        clients.backend.addInvoice("ann@example.com", 1250, "EUR", "manual_payback")
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, auth.userToken.first()), { it.toString() })

        val invoices = InvoiceApiLogic(api, IsLoggedInUseCase(auth)).updateGetInvoice(force = true)

        val row = InvoiceMapper().map(invoices.single())
        assertTrue(row.price.startsWith("12.50"))
        assertFalse(row.isPending || row.isDisabled)
    }
}
