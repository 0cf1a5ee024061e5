package fi.melranex.sharedlogic.refactored.data.remote.networking

import network.client.ApiV4
import charging.GetLatestChargeResponse
import fi.melranex.sharedlogic.api.model.HandledHttpException
import global.virta.SharedModel.Constant.InvoiceStatus
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import payments.GetInvoiceResponse
import payments.PaymentStatusResponse
import ixretra.GetHomeChargersResponse
import ixretra.VerifyHomeChargerInstallationHashResponse
import products.ProductsInfoResponse

// This file is an excerpt of the class ApiV4Impl. It shows the part that makes the
// home charger, invoice, latest charge, payment, products info and receipt requests.
// The other members of the class are declared in the rest of the class.
// Listed members used here, declared elsewhere:
//   suspend fun mapToPdf(response: HttpResponse, receiptId: String): ByteArray
class ApiV4Impl(
    private val client: HttpClient,
    private val items: List<Any?>,
    private val defaultError: HandledHttpException,
) : ApiV4 {

    override suspend fun verifyHomeChargerInstallationHash(
        hash: String,
    ): VerifyHomeChargerInstallationHashResponse {
        // The hash goes straight into the path as one segment of the URL.
        val response = client.get(
            urlString = "/smart/home/stationidentityhashes/$hash",
        )
        return response.body()
    }

    override suspend fun getHomeChargers(): GetHomeChargersResponse {
        return client.get("/smart/home").body()
    }

    override suspend fun getInvoices(statuses: Array<InvoiceStatus>): GetInvoiceResponse {
        val response = client.get("/me/payments/invoices") {
            // Each status is added as its own "statuses[]" parameter, so two statuses send that
            // key twice. An empty array sends no statuses parameter at all.
            statuses.forEach { status ->
                parameter("statuses[]", status.value)
            }
        }
        return response.body()
    }

    override suspend fun getLatestCharge(
        evseId: Int?,
        deviceId: String?,
        provider: String?,
    ): GetLatestChargeResponse {
        val response = client.get("/me/charges/latest") {
            // Null arguments are left out of the query instead of being sent as empty values, so
            // any mix of the three filters can be given.
            deviceId?.let { parameter("deviceId", it) }
            evseId?.let { parameter("evseId", it) }
            provider?.let { parameter("provider", it) }
        }
        return response.body()
    }

    override suspend fun getOTPDeviceId(): PaymentStatusResponse {
        // This call is a POST, unlike the other lookups in this group, which are GETs.
        return client.post("/customers/deviceId").body()
    }

    override suspend fun getPrepaidCard(): PaymentStatusResponse {
        return client.get("/me/payments/prepaid").body()
    }

    override suspend fun getProductsInfo(): ProductsInfoResponse {
        return client.get("me/products/info").body()
    }

    @Throws(HandledHttpException::class)
    override suspend fun getReceiptById(paymentId: String, receiptId: String): ByteArray {
        return mapToPdf(
            client.get("/me/payments/receipts/$paymentId/$receiptId") {
                contentType(ContentType.Application.Pdf)
                // The file name comes from receiptId, so "123" gives attachment;
                // filename="123.pdf". The same value is also passed to mapToPdf.
                header(
                    HttpHeaders.ContentDisposition,
                    "attachment; filename=\"$receiptId.pdf\"",
                )
            },
            receiptId,
        )
    }

    @Throws(HandledHttpException::class)
    override suspend fun getReceiptByNumber(
        paymentId: String,
        receiptNumber: String,
    ): ByteArray {
        return mapToPdf(
            client.get("/me/payments/receipts/$paymentId/$receiptNumber") {
                contentType(ContentType.Application.Pdf)
                // Same shape as getReceiptById, with receiptNumber as both the last path segment
                // and the file name.
                header(
                    HttpHeaders.ContentDisposition,
                    "attachment; filename=\"$receiptNumber.pdf\"",
                )
            },
            receiptNumber,
        )
    }

}
