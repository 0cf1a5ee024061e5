package fi.melranex.sharedlogic.refactored.data.remote.networking

import network.client.ApiV4

import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.GenericResponse
import app.payments.api.PayInvoiceInitialRequest
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.PayInvoiceInitialResponse
import app.payments.api.PayInvoiceVerifyRequest
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.PayInvoiceVerifyResponse
import app.payments.api.PaymentInitializeRequestBody
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.PaymentInitializeResponse
import app.payments.api.PaymentStatusRequestBody
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.PaymentStatusResponse
import app.payments.api.ReceiptPdf
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.userdata.UserDataResponse

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpHeaders

import app.auth.models.PasswordResetRequestBody

/**
 * Ktor client implementation of [ApiV4]: fetches user data, turns a
 * receipt response into a PDF, resets passwords and handles invoice and
 * payment requests.
 */
class ApiV4Impl(
    private val client: HttpClient,
    private val headerBytes: List<Byte>,
    private val defaultError: HandledHttpException
) : ApiV4 {

    /**
     * body() deserializes the response, so a body that cannot be read as UserDataResponse throws
     * instead of yielding a value.
     */
    override suspend fun getUserData(): UserDataResponse {
        val apiResponse: HttpResponse = client.get("/me")
        val response: UserDataResponse = apiResponse.body()
        return response
    }

    @Throws(HandledHttpException::class)
    override suspend fun mapToPdf(impl: HttpResponse, receiptId: String): ReceiptPdf {
        // The name comes only from receiptId, so "R-17" gives "R-17.pdf". Any filename in
        // Content-Disposition is never used.
        val filename = "$receiptId.pdf"
        val headers = impl.headers
        val disposition = headers[HttpHeaders.ContentDisposition]
        // A missing Content-Disposition header counts as not a PDF. Both this check and the
        // signature check throw the same defaultError instance, so callers cannot tell which one
        // failed.
        if (disposition == null || !disposition.contains(".pdf")) {
            throw defaultError
        }
        // readBytes holds the whole receipt in memory. The signature check only passes if
        // headerBytes holds exactly four bytes, since take(4) gives at most four and List equality
        // also compares sizes. A body shorter than four bytes therefore fails as well.
        val data = impl.readBytes()
        // The body must start with the expected file signature
        if (data.take(4) != this.headerBytes) {
            throw defaultError
        }
        return ReceiptPdf(filename, data)
    }

    override suspend fun newPasswordReset(body: PasswordResetRequestBody): GenericResponse {
        val apiResponse: HttpResponse = this.client.post("/password/reset") {
            setBody(body)
        }
        val response: GenericResponse = apiResponse.body()
        return response
    }

    override suspend fun passwordReset(body: PasswordResetRequestBody): GenericResponse {
        val apiResponse: HttpResponse = this.client.post("passreset") {
            setBody(body)
        }
        val response: GenericResponse = apiResponse.body()
        return response
    }

    override suspend fun payInvoiceInitial(invoiceId: String, request: PayInvoiceInitialRequest): PayInvoiceInitialResponse {
        val apiResponse: HttpResponse = this.client.post("/me/payments/invoices/$invoiceId/payment") {
            setBody(request)
        }
        val response: PayInvoiceInitialResponse = apiResponse.body()
        return response
    }

    override suspend fun payInvoiceVerify(invoiceId: String, request: PayInvoiceVerifyRequest): PayInvoiceVerifyResponse {
        // This uses the same path as payInvoiceInitial, and only the PATCH method marks this call
        // as the verify step.
        val apiResponse: HttpResponse = this.client.patch("/me/payments/invoices/$invoiceId/payment") {
            setBody(request)
        }
        val response: PayInvoiceVerifyResponse = apiResponse.body()
        return response
    }

    override suspend fun paymentsInitialize(request: PaymentInitializeRequestBody): PaymentInitializeResponse {
        val apiResponse: HttpResponse = this.client.post("/payments/initialize") {
            setBody(request)
        }
        val response: PaymentInitializeResponse = apiResponse.body()
        return response
    }

    override suspend fun paymentsStatus(request: PaymentStatusRequestBody): PaymentStatusResponse {
        val apiResponse: HttpResponse = this.client.post("/payments/status") {
            setBody(request)
        }
        val response: PaymentStatusResponse = apiResponse.body()
        return response
    }

}
