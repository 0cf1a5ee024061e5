package addcard

import app.events.CardsRepository

/** The add-card screen's state under the name its screen uses. */
typealias AddPaymentCardUiState = CardsRepository

/** The card page's address is being fetched; the screen starts here. */
object Loading : CardsRepository()

object AddCardSuccess : CardsRepository()

object AddCardCancelled : CardsRepository()

class AddCardFailed : CardsRepository()
