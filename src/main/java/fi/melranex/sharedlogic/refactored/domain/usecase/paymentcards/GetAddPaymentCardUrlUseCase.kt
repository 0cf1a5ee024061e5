package fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards

import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import kotlinx.coroutines.flow.first
import payments.PaymentApi
import result.ExceptionResult
import result.Result
import repository.wrappers.DeviceStateSource

/**
 * Use case for retrieving the payment URL for adding a payment card.
 * Handles the business logic of requesting and returning the appropriate URL for adding a new payment card.
 */
class GetAddPaymentCardUrlUseCase(
    private val api: DeviceStateSource,
    private val repository: PaymentApi,
    private val accountRepository: RetrieveUser
) {

    /**
     * Retrieves the URL for adding a payment card.
     * @param url The base URL for adding a payment card
     * @return the repository's result if the request was successful, an ExceptionResult with PaymentCardUrlException if the request failed
     */
    suspend fun getAddCardUrl(url: String): Result<Exception> {
        // Right after registering she is not signed in yet (the card page is asked for with her registration token), so
        // her profile's refresh may be refused; the card page is asked for all the same.
        try { accountRepository.refresh() } catch (e: HandledHttpException) {}
        return try {
            repository.getAddCardUrl(url)
        } catch (e: HandledHttpException) {
            ExceptionResult(PaymentCardUrlException(e.apiMessage))
        }
    }

    /**
     * Retrieves the URL for adding a payment card.
     * @param pollingEnabled when false, fails without requesting the URL
     * @return the repository's result if the request was successful, an ExceptionResult with PaymentCardUrlException if the request failed
     */
    suspend operator fun invoke(pollingEnabled: Boolean): Result<Exception> {
        // When polling is disabled, the device state is never read.
        if (!pollingEnabled) return ExceptionResult(PaymentCardUrlException())
        // first() waits for one emission and then stops collecting. If the flow ends without
        // emitting, it throws NoSuchElementException.
        val deviceState = api.getDeviceState().first().registrationToken
        return getAddCardUrl(deviceState)
    }
}
