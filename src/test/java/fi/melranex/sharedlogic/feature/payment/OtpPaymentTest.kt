/*
 * Tests the one-time payment path of PaymentRepositoryImpl for a device that has no signed-in
 * user, so its Version4 client gets a null token. repository() builds a fresh
 * SharedPreferencesStore, keeps it in the store field and passes it to PaymentLocalDataSource.
 * This lets a test write into the same store the repository reads, so repository() must be called
 * before store is touched. One test expects the device id to be fetched once and reused to open
 * the card page. The other test seeds a card, then deletes one entry from a two-card cached list.
 */
package fi.melranex.sharedlogic.feature.payment

import androidx.test.core.app.ApplicationProvider
import app.json.JsonParser
import datasource.PaymentLocalDataSource
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RequestInitOtpPayment
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.holder.ProfileHolder
import standin.StandInClients
import token.TokenStore

/** One-time payments of a signed-out device: its device id, the card-adding page and the cached cards, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OtpPaymentTest {
    private val clients = StandInClients()
    private lateinit var store: SharedPreferencesStore

    private fun repository(): PaymentRepositoryImpl {
        store = SharedPreferencesStore(ApplicationProvider.getApplicationContext(), JsonParser(Json { ignoreUnknownKeys = true }))
        return PaymentRepositoryImpl(ProfileHolder(ApiV4Impl(clients.client(ApiVersion.Version4, null)) { it.toString() }), PaymentLocalDataSource(store), TokenStore())
    }

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun deviceIdIsFetchedOnceAndOpensTheCardPage() = runBlocking {
        val repository = repository()
        val deviceIds = RetrieveDeviceId(repository)
        deviceIds.refresh()
        // Flow.single requires exactly one emission followed by completion. An empty flow or a
        // second value throws and fails the test.
        val deviceId = deviceIds.getDeviceIdFlow().single()
        // A second refresh must not change the id, which the equality check below confirms.
        deviceIds.refresh()
        assertTrue(deviceId.isNotBlank())
        assertEquals(deviceId, deviceIds.getDeviceIdFlow().single())

        // The use case is invoked with 7. The page's url must end in /payment/unpaid, and the url
        // doubles as the assertion message.
        val page = RequestInitOtpPayment(deviceIds, repository)(7)
        assertTrue(page.url, page.url.endsWith("/payment/unpaid"))
    }

    @Test
    fun deletedCardLeavesTheCachedList() = runBlocking {
        val repository = repository()
        // Registers a card on the backend for device-1, which the refresh then loads into the
        // repository's cache.
        clients.backend.addOtpCard("device-1", "4242")
        repository.refreshOtpPaymentMethods("device-1")
        // single() asserts that the refresh cached exactly one card.
        val card = repository.cards.first().single().cardId
        // Replaces the cached cards under PAYMENT_CARDS_KEY with two entries, so the test can
        // check that a delete drops only one. For example, if card is 5, the list becomes [5, 6],
        // and only [6] must remain after the delete.
        store.putValue(PaymentRepositoryImpl.PAYMENT_CARDS_KEY, listOf(Card(cardId = card), Card(cardId = card + 1)))
        repository.deleteOtpPaymentMethod(card, "device-1")
        assertEquals(listOf(card + 1), repository.cards.first().map { it.cardId })
    }
}
