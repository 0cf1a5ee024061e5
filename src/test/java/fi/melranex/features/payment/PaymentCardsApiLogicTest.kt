package fi.melranex.features.payment

import androidx.test.core.app.ApplicationProvider
import app.config2.AppConfig
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.refactored.data.remote.PaymentCardsRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.repositories.PaymentCardsRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients

/** Managing the payment card (job 26): the signed-in user's cards come from the backend, and a removed card is gone there and here. */
@RunWith(RobolectricTestRunner::class)
class PaymentCardsApiLogicTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        clients.close()
    }

    @Test
    fun cardsAreListedAndRemoved() = runBlocking {
        AppConfig.appContext = ApplicationProvider.getApplicationContext()
        val api = clients.signedInApi()
        clients.backend.addCard("ann@example.com", "4242")
        val logic = PaymentCardsApiLogic(IsLoggedInUseCase(clients.auth), UserPreferencesFlows(clients.store), api,
            PaymentCardsRepositoryImpl(PaymentCardsRemoteDataSource(api), Dispatchers.IO, api))

        logic.getCardsFromApi()
        val card = logic.cardsFlow.value.single()
        assertEquals("4242", card.cardending)

        logic.removeCard(card.cardId)
        assertTrue(logic.cardsFlow.value.isEmpty())
        assertTrue(api.getPrepaidCard().cards.orEmpty().isEmpty())
    }
}
