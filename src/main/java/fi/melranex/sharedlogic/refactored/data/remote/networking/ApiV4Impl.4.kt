package fi.melranex.sharedlogic.refactored.data.remote.networking

import app.auth.models.CancelAccountRequestBody
import charging2.StartChargingRequestBody
import charging2.StationStopRequest
import app.serial.StationEvsesRequestBody
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.account.data.models.CancelAccountResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.PaymentInitializeResponse
import app.payments.api.SendReceiptRequestBody
import ixretra.AddHomeChargerRequestBody
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.AddHomeChargerResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import http.RequestHeaders
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import network.client.ApiV4
import rfidtag.RfidResponse

/**
 * Ktor-based implementation of [ApiV4]. All requests below are sent as POST.
 */
internal class ApiV4Impl(
    private val client: HttpClient,
    private val headerBytes: List<ByteArray>,
    private val defaultError: HandledHttpException,
) : ApiV4 {

    override suspend fun sendReceipt(
        body: SendReceiptRequestBody?,
    ) {
        // The response is not read here, so the caller gets nothing back from this call.
        client.post("/payments/receipt") {
            setBody(body = body)
        }
    }

    /**
     * body() takes its target type from the declared return type, here AddHomeChargerResponse.
     */
    override suspend fun addHomeCharger(body: AddHomeChargerRequestBody?): AddHomeChargerResponse =
        client.post("/smart/home") {
            setBody(body = body)
        }.body()

    override suspend fun stationStart(body: StartChargingRequestBody?) {
        // The reply is discarded, as in sendReceipt.
        client.post("/station/start") {
            setBody(body = body)
        }
    }

    override suspend fun addPrepaidCard(jwtToken: String?): PaymentInitializeResponse =
        client.post("/me/payments/prepaid") {
            apply {
                // The Authorization header is added only when a token is given. With a null token
                // the request goes out without it, and this call sends no body either way.
                if (jwtToken != null) RequestHeaders.setHeader(
                    this,
                    "Authorization",
                    "Bearer $jwtToken"
                )
            }
        }.body()

    override suspend fun stationStop(body: StationStopRequest?) {
        client.post("/station/stop") {
            setBody(body = body)
        }
    }

    /**
     * The response is read as Unit, so nothing from the reply reaches the caller.
     */
    override suspend fun addRfid(body: RfidResponse?): Unit =
        client.post("/me/rfids") {
            setBody(body = body)
        }.body()

    override suspend fun submitEvseById(body: StationEvsesRequestBody?): StationDetailsDto =
        client.post("/stations/evses") {
            setBody(body = body)
        }.body()

    override suspend fun cancelAccount(body: CancelAccountRequestBody?): CancelAccountResponse =
        client.post("/me/cancel-account/start") {
            setBody(body = body)
        }.body()

}
