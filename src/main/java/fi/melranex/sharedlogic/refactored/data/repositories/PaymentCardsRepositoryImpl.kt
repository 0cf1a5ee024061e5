/*
 * Implements PaymentApi on top of a remote data source. The credit-worthiness check calls the
 * remote API in the caller's coroutine context, while the add-card URL is fetched on the injected
 * dispatcher.
 */
package fi.melranex.sharedlogic.refactored.data.repositories

import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.refactored.data.remote.PaymentCardsRemoteDataSource
import fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards.CreditWorthinessError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import payments.PaymentApi
import network.client.ApiV4

class PaymentCardsRepositoryImpl(
    private val remoteApi: PaymentCardsRemoteDataSource,
    private val dispatcher: CoroutineDispatcher,
    val api: ApiV4,
) : PaymentApi {
    override
    suspend fun getCreditWorthiness() = try {
        remoteApi.api.getCreditWorthiness()
    } catch (e: HandledHttpException) {
        // Status 400 and 404 both become CreditWorthinessError.WorthinessFailed carrying the API
        // message. Any other HandledHttpException is rethrown unchanged, and other exception types
        // are not caught here.
        throw when (e.statusCode) {
            400 -> CreditWorthinessError.WorthinessFailed(e.apiMessage)
            404 -> CreditWorthinessError.WorthinessFailed(e.apiMessage)
            else -> e
        }
    }

    override suspend fun getAddCardUrl(language: String?) =
        withContext(dispatcher) {
            remoteApi.getAddCardUrl(language)
        }
}
