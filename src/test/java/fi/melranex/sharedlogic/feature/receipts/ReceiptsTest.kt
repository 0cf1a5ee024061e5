/*
 * Records one charge with a signed-in api, then reads receipts through a ReceiptsRepositoryImpl
 * whose local store is an in-memory store keyed by receipt id. RetrieveReceipts also takes the
 * login check and a RetrieveDeviceId built over a PaymentRepositoryImpl on clients.store.
 * RetrieveReceipt then fetches the chosen receipt's document by its type, number and id, and the
 * test checks that the returned bytes are a PDF.
 */
package fi.melranex.sharedlogic.feature.receipts

import app.domain.models.Receipt
import charging2.StartChargingRequestBody
import charging2.StationStopRequest
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import datasource.PaymentLocalDataSource
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipt
import fi.melranex.sharedlogic.refactored.domain.usecase.receipts.RetrieveReceipts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.holder.ProfileHolder
import receipts.ReceiptLocalStore
import standin.StandInClients
import token.TokenStore

/** A signed-in user's finished charge is listed as a receipt, and its PDF is fetched by number. */
@RunWith(RobolectricTestRunner::class)
class ReceiptsTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun finishedChargeIsListedWithItsPdf() = runBlocking {
        val api = clients.signedInApi()
        val auth = clients.auth
        api.startStation(StartChargingRequestBody(id = 1011, connectorId = 1))
        // The 50 ms pause puts the start and the stop apart in time before the receipt is looked
        // for.
        Thread.sleep(50)
        api.stopStation(StationStopRequest(evseId = 1011))
        // The same id mapper keys receipts in both the memory store and the bounded store.
        val byId = { receipt: Receipt -> receipt.id }
        val repository = ReceiptsRepositoryImpl(ReceiptLocalStore(BoundedReactiveStore(MemoryStore(byId), byId)), ReceiptsRemoteDataSource(api))
        val deviceId = RetrieveDeviceId(PaymentRepositoryImpl(ProfileHolder(api), PaymentLocalDataSource(clients.store), TokenStore()))

        // RetrieveReceipts is called with two nulls. first waits past empty lists until the
        // charge's receipt shows up, for at most ten seconds.
        val receipts = withTimeout(10_000) { RetrieveReceipts(repository, IsLoggedInUseCase(auth), deviceId)(null, null).first { it.isNotEmpty() } }
        val receipt = receipts.single()
        // The receipt must have a non-blank number and a four-character year.
        assertTrue(receipt.number.isNotBlank() && receipt.year.length == 4)
        val pdf = RetrieveReceipt(repository, deviceId)(receipt.type, receipt.number, receipt.id)
        // PDF files start with the bytes %PDF. copyOf(4) takes just those bytes, padding with
        // zeros if the file is shorter.
        assertEquals("%PDF", String(pdf.bytes.copyOf(4)))
    }
}
