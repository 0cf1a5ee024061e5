/*
 * Fetches the user's prepaid cards from the API, keeps them in cardsFlow, and writes them and a
 * card-change deadline to shared preferences. removeCard deletes a card remotely and then locally,
 * and map turns a page address into a PageStatus.
 */
package fi.melranex.features.payment

import network.client.ApiV4
import fi.melranex.data.local.UserPreferencesFlows as LocalData
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import fi.melranex.sharedlogic.refactored.data.repositories.PaymentCardsRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import mappers.PageStatusMapper
import repository.PaymentCardsRepository
import status.PageStatus
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.util.Date
import java.util.TimeZone

class PaymentCardsApiLogic(
    internal val authDomain: IsLoggedInUseCase,
    private val localStorage: LocalData,
    internal val cardsApi: ApiV4,
    private val repositories: PaymentCardsRepository,
) {

    /**
     * The fetch runs on the first isLoggedIn value, whatever it is, and first() stops after that
     * one result. A null response skips all storage and returns null; otherwise the response
     * itself is returned.
     */
    suspend fun getCardsFromApi() =
        authDomain.isLoggedIn().mapLatest { cardsApi.getPrepaidCard() }.first()?.also {
            // The deadline is read as UTC. A missing deadline becomes an empty string, which fails
            // to parse, so the current time is stored instead, as with any other unparsable text.
            val parsedDate = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
                    timeZone = TimeZone.getTimeZone(ZoneOffset.UTC)
                }.parse(it.pspNotification?.cardChangeDeadline.orEmpty())
            } catch (e: Exception) {
                Date()
            }
            (localStorage.store as SharedPreferencesStore).put("reenterCardDeadLine", parsedDate.time)
            cardsFlow.value = it.cards.orEmpty()
            // The signed-in user's cards, as the screens that read the user's cards (USER_CARDS) take them.
            (localStorage.store as SharedPreferencesStore).put("USER_CARDS", it.cards.orEmpty())
        }

    val cardsFlow: MutableStateFlow<List<Card>> = MutableStateFlow(emptyList())

    suspend fun removeCard(id: Int) {
        ((repositories as PaymentCardsRepositoryImpl).api as ApiV4Impl).removePrepaidCard(id.toString())
        // The local list changes only after the remote call returns, so the cards stay if that
        // call throws. Every card with this id is dropped, and an unknown id leaves the list
        // unchanged.
        cardsFlow.value = cardsFlow.value.filter { it.cardId != id }
    }

    /** How adding a card stands, told by the address that the provider's card page has reached. */
    fun map(url: String): PageStatus = PageStatusMapper().getStatus(url)
}
