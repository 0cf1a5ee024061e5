package fi.melranex.sharedlogic.refactored.data.remote.networking

import network.client.ApiV4
import app.auth.models.RemoveDeviceTokenRequestBody
import app.auth.models.SendDeviceTokenRequestBody
import app.network.models.SendChargeNoteRequestBody
import app.serial.AddFavouriteStationRequestBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import apimodels.registration.RegisterNewCustomerRequestBody
import registration.RegisterNewCustomerResponse

// Ktor-backed implementation of ApiV4. Each call builds its request from a path and
// an optional body, then executes it with the shared client.
public class ApiV4Impl(
    val client: HttpClient,
) : ApiV4 {
    /**
     * The path has no host, so the base URL has to come from the client's configuration.
     */
    override suspend fun rebootHomeCharger(id: Int) {
        client.post("/smart/home/$id/reboot")
    }

    /**
     * The reply is decoded into RegisterNewCustomerResponse, so the client needs a content
     * converter installed that can read it.
     */
    override suspend fun registerNewCustomer(requestBody: RegisterNewCustomerRequestBody?): RegisterNewCustomerResponse =
        client.post("/customers/register") {
            setBody(requestBody)
        }.body()

    override suspend fun removeCard(
        cardId: Int,
        deviceId: String,
    ) {
        client.delete("/payments/cards/$cardId/deviceId/$deviceId")
    }

    /**
     * Asking body() for HttpResponse returns the response itself, so callers can check the status
     * instead of getting a parsed payload.
     */
    override suspend fun removeDeviceToken(requestBody: RemoveDeviceTokenRequestBody?): HttpResponse =
        client.delete("/me/device-token") {
            setBody(requestBody)
        }.body()

    override suspend fun removeFavouriteStation(
        id: Int,
        provider: String?,
    ) {
        client.delete("/me/favourites/$id") {
            // Only added to the query when a provider is given
            parameter("provider", provider)
        }
    }

    override suspend fun removeHomeCharger(id: String) {
        client.delete("/smart/home/$id")
    }

    override suspend fun removePrepaidCard(cardId: String) {
        client.delete("/me/payments/prepaid/$cardId")
    }

    override suspend fun removeRfid(rfid: String) {
        client.delete("/me/rfids/$rfid")
    }

    override suspend fun sendChargeNote(requestBody: SendChargeNoteRequestBody?) {
        client.post("/charges/notes") {
            setBody(requestBody)
        }
    }

    /**
     * As with removeDeviceToken, the raw response goes back to the caller.
     */
    override suspend fun sendDeviceToken(requestBody: SendDeviceTokenRequestBody?): HttpResponse =
        client.post("/me/device-token") {
            setBody(requestBody)
        }.body()

    override suspend fun addFavouriteStation(requestBody: AddFavouriteStationRequestBody?) {
        client.post("/me/favourites") {
            // Reading the body as Unit consumes the reply without decoding any content.
            setBody(requestBody)
        }.body<Unit>()
    }
}
