package fi.melranex.sharedlogic.refactored.data.remote.networking

import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.api.model.SellerAssetConfigResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.ReceiptsListResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.registration.GetSellerDataResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.rfidtag.RfidResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationStatusDto
import http.ApiErrorCodes
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import network.client.ApiV4
import serialization.ApiSerializer

/**
 * Implements ApiV4 on the given HttpClient. Paths are relative, so the client must supply the
 * host.
 */
class ApiV4Impl(
    private val client: HttpClient,
    serializer: ApiSerializer
    ) : ApiV4 {

    // Magic bytes at the start of a PDF document
    private val headerBytes: List<Byte> = listOf(
        '%'.code.toByte(),
        'P'.code.toByte(),
        'D'.code.toByte(),
        'F'.code.toByte()
    )

    private val defaultError = HandledHttpException(
        apiMessage = ApiErrorCodes.GeneralError.message,
        validation = ApiErrorCodes.GeneralError.validation
    )

    override suspend fun getReceiptOtpByNumber(receiptOtp: String, stationName: String) = client
        .request("/payments/receipts/$receiptOtp/$stationName") {
            // Only a PDF body is accepted, and the station name is passed on to mapToPdf.
            accept(ContentType.Application.Pdf)
            header("Content-Disposition", "attachment; filename=\"${stationName}.pdf\"")
            method = HttpMethod.Get
        }.mapToPdf(stationName)

    /**
     * Dates are sent as given, with no format check here.
     */
    override suspend fun getReceipts(dateFrom: String, dateTo: String) = client.request("/me/payments/receipts") {
        method = HttpMethod.Get
        parameter("dateFrom", dateFrom)
        parameter("dateTo", dateTo)
    }.body<ReceiptsListResponse>()

    override suspend fun getReceiptsOtp(
        dateFrom: String,
        dateTo: String,
        receiptOtp: String
    ): ReceiptsListResponse= client.request("/payments/receipts/$receiptOtp") {
        method = HttpMethod.Get
        parameter("dateFrom", dateFrom)
        parameter("dateTo", dateTo)
    }.body<ReceiptsListResponse>()

    /**
     * With no request block, Ktor's default GET method applies.
     */
    override suspend fun getRfid() = client.request("/me/rfids").body<List<RfidResponse>>()

    override suspend fun getSellerAssetConfig() = client.request("/asset/definition").body<SellerAssetConfigResponse>()

    override suspend fun getSellerData(sellerId: String) = client.request("/application/registration/brand/operator/$sellerId").body<GetSellerDataResponse>()

    override suspend fun getStationById(stationId: String, provider: String, alternateTariffs: Boolean) = client.request("/stations/$stationId") {
        method = HttpMethod.Get
        parameter("provider", provider)
        // The flag is sent as a number, not true/false: alternateTariffs = true gives
        // "?provider=…&alternateTariffs=1".
        parameter("alternateTariffs", if (alternateTariffs) 1 else 0)
    }.body<StationDetailsDto>()

    override suspend fun getStationsStatusesByIds(stationIds: ArrayList<String>) = client.request("/stations/status") {
        method = HttpMethod.Post
        // The explicit type argument makes Ktor serialize the body as List<String>, not by the
        // ArrayList runtime type. The IDs go in the body, which is why this uses POST.
        setBody<List<String>>(stationIds)
    }.body<List<StationStatusDto>>()
}
