/*
 * Requests a URL for adding a prepaid card, returning it in SuccessResult or a caught
 * HandledHttpException in ExceptionResult.
 */
package fi.melranex.sharedlogic.refactored.data.remote

import result.ExceptionResult
import result.SuccessResult

import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl

import network.client.ApiV4

class PaymentCardsRemoteDataSource(val api: ApiV4) {
    suspend fun getAddCardUrl(returnUrl: String?) =
        try {
            // Requires api to be an ApiV4Impl; a null paymentUrl becomes an empty string and is
            // still reported as success.
            val cardAdded = (api as ApiV4Impl).addPrepaidCard(returnUrl).paymentUrl ?: ""
            SuccessResult(cardAdded)
        } catch (e: HandledHttpException) {
            ExceptionResult(e)
        }
}
