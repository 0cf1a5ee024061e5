package payments

import app.payments.api.CreditWorthinessResponse
import fi.melranex.sharedlogic.api.model.HandledHttpException
import result.Result

/** The payment-card calls of the backend: credit worthiness and the page that adds a card. */
interface PaymentApi {
    suspend fun getCreditWorthiness(): CreditWorthinessResponse

    suspend fun getAddCardUrl(language: String?): Result<HandledHttpException>
}
