/*
 * Maps each ApiV4 operation onto one Ktor HTTP call: the method picks a path and verb, adds path
 * segments, query parameters or a request body, and decodes the reply with body<T>() into the
 * declared response type. Methods that return Unit either leave the response unread or call
 * body<Unit>(), so nothing is decoded. Receipt downloads differ: they pass the raw HttpResponse to
 * mapToPdf, which checks the response's Content-Disposition header and the leading file signature
 * before wrapping the bytes in a ReceiptPdf. The only state shared between calls is the injected
 * client, the signature bytes and one prebuilt HandledHttpException that is thrown for every
 * rejected PDF.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking

import api.serialization.ChangeEmailArg
import api.serialization.SellerAssetConfigResponse
import apimodels.registration.GetBrandOperatorResponse
import apimodels.registration.GetSellerDataResponse
import apimodels.registration.RegisterNewCustomerRequestBody
import apimodels.registration.RegisterNewCustomerResponse
import apimodels.registration.ValidateRegistrationEmailRequestBody
import apimodels.registration.ValidateRegistrationPasswordRequestBody
import apimodels.registration.ValidateRegistrationResponse
import apimodels.registration.ValidateVoucherRequestBody
import apimodels.registration.ValidateVoucherResponse
import app.auth.models.CancelAccountRequestBody
import app.auth.models.ChangePasswordRequestBody
import app.auth.models.PasswordResetRequestBody
import app.auth.models.RemoveDeviceTokenRequestBody
import app.auth.models.SendDeviceTokenRequestBody
import app.network.models.GenericResponse
import app.network.models.SendChargeNoteRequestBody
import app.payments.api.CreditWorthinessResponse
import app.payments.api.FeatureFlagResponse
import app.payments.api.GetInvoiceResponse
import app.payments.api.PayInvoiceInitialRequest
import app.payments.api.PayInvoiceInitialResponse
import app.payments.api.PayInvoiceVerifyRequest
import app.payments.api.PayInvoiceVerifyResponse
import app.payments.api.PaymentInitializeRequestBody
import app.payments.api.PaymentInitializeResponse
import app.payments.api.PaymentStatusRequestBody
import app.payments.api.PaymentStatusResponse
import app.payments.api.ReceiptPdf
import app.payments.api.ReceiptsListResponse
import app.payments.api.SendReceiptRequestBody
import app.reservation.data.ReservationResponse
import app.serial.AddFavouriteStationRequestBody
import app.serial.GetFavouriteStationsResponse
import app.serial.StationEvsesRequestBody
import app.serial.StationStatusDto
import app.v2g.serializers.V2GSettingResponse
import app.v2g.serializers.V2GToggleRequest
import charging2.GetLatestChargeResponse
import charging2.StartChargingRequestBody
import charging2.StationStopRequest
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.account.data.models.CancelAccountPaymentResponse
import fi.melranex.sharedlogic.feature.account.data.models.CancelAccountResponse
import ixretra.AddHomeChargerResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import app.constant.InvoiceStatus
import http.ApiErrorCodes
import http.RequestHeaders
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import ixretra.AddHomeChargerRequestBody
import ixretra.FleetReimbursementSubmitRequestBody
import ixretra.GetHomeChargerMonthlyStatResponse
import ixretra.GetHomeChargerStatsResponse
import ixretra.GetHomeChargersResponse
import ixretra.GetNotificationResponse
import ixretra.HomeChargerUpdateRequestBody
import ixretra.VerifyHomeChargerInstallationHashResponse
import network.client.ApiV4
import products.ProductsInfoResponse
import ralnonor.UpdateLegalDocumentRequestBody
import ralnonor.UserDataResponse
import rfidtag.RfidOrderRequestBody
import rfidtag.RfidResponse
import rfidtag.RfidTagOrderResponse
import rfidtag.RfidUpdateRequestBody
import serialization.JsonSerializer

/**
 * Every request goes through the injected HttpClient, so base URL, authentication and content
 * negotiation come from however that client was configured. Among the methods here, only
 * addPrepaidCard adds an Authorization header of its own.
 */
class ApiV4Impl(
    private val client: HttpClient,
    serializer: JsonSerializer
    ) : ApiV4 {

    // Magic bytes at the start of a PDF document
    private val headerBytes: List<Byte> = listOf(
        '%'.code.toByte(),
        'P'.code.toByte(),
        'D'.code.toByte(),
        'F'.code.toByte()
    )

    /**
     * Built once per instance from ApiErrorCodes.GeneralError. mapToPdf throws this same object
     * for both a bad header and a bad signature, so callers cannot tell the two failures apart by
     * the exception.
     */
    private val defaultError = HandledHttpException(
        apiMessage = ApiErrorCodes.GeneralError.message,
        validation = ApiErrorCodes.GeneralError.validation
    )

    /**
     * Downloads a receipt addressed by OTP and station name. The returned filename comes from
     * stationName, not receiptOtp, because stationName is what gets passed to mapToPdf. For
     * stationName "S1" the result is named "S1.pdf".
     */
    override suspend fun getReceiptOtpByNumber(receiptOtp: String, stationName: String) = client
        .request("/payments/receipts/$receiptOtp/$stationName") {
            // Asks the server for PDF content, but mapToPdf still verifies the response itself, so
            // this header guarantees nothing on its own.
            accept(ContentType.Application.Pdf)
            // Sets Content-Disposition on the outgoing request. mapToPdf reads that header from
            // the response, so this value does not satisfy its check.
            header("Content-Disposition", "attachment; filename=\"${stationName}.pdf\"")
            method = HttpMethod.Get
        }.let { mapToPdf(it, stationName) }

    /**
     * Both dates are optional. Ktor's parameter() skips null values, so getReceipts(null, null)
     * sends a bare /me/payments/receipts with no query string.
     */
    override suspend fun getReceipts(dateFrom: String?, dateTo: String?) = client.request("/me/payments/receipts") {
        method = HttpMethod.Get
        parameter("dateFrom", dateFrom)
        parameter("dateTo", dateTo)
    }.body<ReceiptsListResponse>()

    /**
     * Same query handling as getReceipts, but the list is scoped by the receiptOtp path segment
     * instead of the /me prefix.
     */
    override suspend fun getReceiptsOtp(
        dateFrom: String?,
        dateTo: String?,
        receiptOtp: String
    ): ReceiptsListResponse= client.request("/payments/receipts/$receiptOtp") {
        method = HttpMethod.Get
        parameter("dateFrom", dateFrom)
        parameter("dateTo", dateTo)
    }.body<ReceiptsListResponse>()

    /**
     * No block is given, so the request uses the builder's default GET method and the body is
     * decoded as a list.
     */
    override suspend fun getRfid() = client.request("/me/rfids").body<List<RfidResponse>>()

    override suspend fun fetchSellerAssetConfig() = client.request("/asset/definition").body<SellerAssetConfigResponse>()

    /**
     * Default GET as in getRfid; sellerId becomes the last path segment.
     */
    override suspend fun getSellerData(sellerId: String) = client.request("/application/registration/brand/operator/$sellerId").body<GetSellerDataResponse>()

    override suspend fun getStationById(stationId: String, provider: String, alternateTariffs: Boolean) = client.request("/stations/$stationId") {
        method = HttpMethod.Get
        parameter("provider", provider)
        // The boolean is sent as a number: true yields alternateTariffs=1 and false yields
        // alternateTariffs=0. Unlike the nullable parameters elsewhere, this one is always
        // present.
        parameter("alternateTariffs", if (alternateTariffs) 1 else 0)
    }.body<StationDetailsDto>()

    /**
     * Batch lookup: the ids travel in a POST body rather than in the query, and the reply is
     * decoded as a list of StationStatusDto.
     */
    override suspend fun getStationsStatusesByIds(stationIds: ArrayList<String>) = client.request("/stations/status") {
        method = HttpMethod.Post
        // The explicit type argument makes Ktor serialize the ids with List<String> type
        // information rather than ArrayList.
        setBody<List<String>>(stationIds)
    }.body<List<StationStatusDto>>()

    override suspend fun getUserData(): UserDataResponse {
        // client.get with a path string and no block is a plain GET. Decoding happens on the next
        // line, so a body that does not match UserDataResponse fails there.
        val apiResponse: HttpResponse = client.get("/me")
        val response: UserDataResponse = apiResponse.body()
        return response
    }

    @Throws(HandledHttpException::class)
    override suspend fun mapToPdf(impl: HttpResponse, receiptId: String): ReceiptPdf {
        // The filename is derived purely from receiptId and ignores whatever name the response's
        // Content-Disposition carries.
        val filename = "$receiptId.pdf"
        val headers = impl.headers
        val disposition = headers[HttpHeaders.ContentDisposition]
        // A response without Content-Disposition, or one whose value lacks ".pdf" (for example
        // attachment; filename="r.txt"), is rejected before the body is read. The test is a plain
        // substring match, so ".pdf" anywhere in the value passes.
        if (disposition == null || !disposition.contains(".pdf")) {
            throw defaultError
        }
        // Reads the whole body into memory; the signature check below then looks only at its
        // start.
        val data = impl.readBytes()
        // The body must start with the expected file signature
        if (data.take(4) != this.headerBytes) {
            // take(4) turns the array into a List<Byte>, so the comparison with headerBytes is
            // element by element. A body shorter than four bytes, including an empty one, yields a
            // shorter list and is rejected.
            throw defaultError
        }
        // Only reached when both checks pass; the bytes are returned unmodified, signature
        // included.
        return ReceiptPdf(filename, data)
    }

    /**
     * Posts the reset request to /password/reset. passwordReset below sends the same body type to
     * a different path, so the endpoint depends on which of the two methods is called.
     */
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

    /**
     * Starts an invoice payment. payInvoiceVerify targets the same path with PATCH, so the two
     * calls differ only by HTTP method and body type.
     */
    override suspend fun payInvoiceInitial(invoiceId: String, request: PayInvoiceInitialRequest): PayInvoiceInitialResponse {
        val apiResponse: HttpResponse = this.client.post("/me/payments/invoices/$invoiceId/payment") {
            setBody(request)
        }
        val response: PayInvoiceInitialResponse = apiResponse.body()
        return response
    }

    override suspend fun payInvoiceVerify(invoiceId: String, request: PayInvoiceVerifyRequest): PayInvoiceVerifyResponse {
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

    /**
     * Like paymentsInitialize, this is a POST whose argument is serialized as the request body;
     * the status is asked for by body, not by query parameters.
     */
    override suspend fun paymentsStatus(request: PaymentStatusRequestBody): PaymentStatusResponse {
        val apiResponse: HttpResponse = this.client.post("/payments/status") {
            setBody(request)
        }
        val response: PaymentStatusResponse = apiResponse.body()
        return response
    }

    /**
     * The response is neither read nor decoded; the method returns once the POST completes.
     */
    override suspend fun rebootHomeCharger(id: Int) {
        client.post("/smart/home/$id/reboot")
    }

    override suspend fun registerNewCustomer(requestBody: RegisterNewCustomerRequestBody?): RegisterNewCustomerResponse =
        client.post("/customers/register") {
            setBody(requestBody)
        }.body()

    override suspend fun removeCard(
        cardId: Int,
        deviceId: String,
    ) {
        // Both identifiers go into the path: cardId 7 and deviceId "abc" produce DELETE
        // /payments/cards/7/deviceId/abc. The response is ignored.
        client.delete("/payments/cards/$cardId/deviceId/$deviceId")
    }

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

    /**
     * The id is a String here, while rebootHomeCharger and updateHomeCharger take Int. All three
     * build /smart/home/<id> paths, and this one discards the response.
     */
    override suspend fun deleteHomeCharger(id: String) {
        client.delete("/smart/home/$id")
    }

    override suspend fun removePrepaidCard(cardId: String) {
        // DELETE with the card id as the last path segment; nothing is read from the reply.
        client.delete("/me/payments/prepaid/$cardId")
    }

    override suspend fun removeRfid(rfid: String) {
        // Removes one RFID from the same /me/rfids collection that getRfid lists and addRfid posts
        // to; the reply is not read.
        client.delete("/me/rfids/$rfid")
    }

    /**
     * requestBody is handed to setBody as is, null included, and the response is discarded.
     */
    override suspend fun sendChargeNote(requestBody: SendChargeNoteRequestBody?) {
        client.post("/charges/notes") {
            setBody(requestBody)
        }
    }

    override suspend fun sendDeviceToken(requestBody: SendDeviceTokenRequestBody?): HttpResponse =
        client.post("/me/device-token") {
            setBody(requestBody)
        }.body()

    /**
     * body<Unit>() completes the call without producing a value, unlike sendChargeNote, which
     * never touches the body.
     */
    override suspend fun addFavouriteStation(requestBody: AddFavouriteStationRequestBody?) {
        client.post("/me/favourites") {
            setBody(requestBody)
        }.body<Unit>()
    }

    override suspend fun sendReceipt(
        body: SendReceiptRequestBody?,
    ) {
        client.post("/payments/receipt") {
            setBody(body = body)
        }
    }

    override suspend fun addHomeCharger(body: AddHomeChargerRequestBody?): AddHomeChargerResponse =
        client.post("/smart/home") {
            setBody(body = body)
        }.body()

    override suspend fun startStation(body: StartChargingRequestBody?) {
        client.post("/station/start") {
            setBody(body = body)
        }
    }

    /**
     * The POST carries no body; its only input is the optional token.
     */
    override suspend fun addPrepaidCard(jwtToken: String?): PaymentInitializeResponse =
        client.post("/me/payments/prepaid") {
            // Inside apply, this is the request builder, so RequestHeaders.setHeader writes onto
            // this request. With jwtToken "abc" the Authorization value is "Bearer abc"; with null
            // this method sets no Authorization header.
            apply {
                if (jwtToken != null) RequestHeaders.setHeader(
                    this,
                    "Authorization",
                    "Bearer $jwtToken"
                )
            }
        }.body()

    override suspend fun stopStation(body: StationStopRequest?) {
        client.post("/station/stop") {
            setBody(body = body)
        }
    }

    /**
     * The declared Unit return type makes .body() resolve to body<Unit>(), so the reply is
     * consumed without decoding. The argument type is RfidResponse, the same type getRfid returns.
     */
    override suspend fun addRfid(body: RfidResponse?): Unit =
        client.post("/me/rfids") {
            setBody(body = body)
        }.body()

    /**
     * Returns the same StationDetailsDto shape as getStationById, but the station is selected by a
     * posted body rather than by a path id and query.
     */
    override suspend fun submitEvseById(body: StationEvsesRequestBody?): StationDetailsDto =
        client.post("/stations/evses") {
            setBody(body = body)
        }.body()

    /**
     * Posts to /me/cancel-account/start and decodes CancelAccountResponse. cancelAccountPayment
     * uses the sibling /me/cancel-account/payment path with no body.
     */
    override suspend fun cancelAccount(body: CancelAccountRequestBody?): CancelAccountResponse =
        client.post("/me/cancel-account/start") {
            setBody(body = body)
        }.body()

    override suspend fun toggleV2G(body: V2GToggleRequest) =
        client.patch("/station/start") {
            setBody(body)
        }.body<Unit>()

    /**
     * Enable and disable differ only in the last path segment. Both send no body and discard the
     * response.
     */
    override suspend fun disablePlugAndCharge(chargerId: Int) {
        client.post("smart/plug-and-charge/$chargerId/disable")
    }

    override suspend fun enablePlugAndCharge(chargerId: Int) {
        client.post("smart/plug-and-charge/$chargerId/enable")
    }

    override suspend fun cancelAccountPayment(): CancelAccountPaymentResponse =
        client.post("/me/cancel-account/payment").body()

    /**
     * All three updateProfileInfo overloads PATCH customers/info and decode UserDataResponse.
     * Kotlin picks one at compile time from the argument type: ChangeEmailArg,
     * UpdateLegalDocumentRequestBody or UserDataResponse. A bare null argument would be ambiguous
     * between the two nullable overloads.
     */
    override suspend fun updateProfileInfo(body: ChangeEmailArg): UserDataResponse =
        client.patch("customers/info") {
            setBody(body)
        }.body()

    /**
     * PATCHes the update body to /smart/home/<chargerId>/update, and the result type is Unit
     * through body<Unit>().
     */
    override suspend fun updateHomeCharger(chargerId: Int, body: HomeChargerUpdateRequestBody) =
        client.patch("/smart/home/$chargerId/update") {
            setBody(body)
        }.body<Unit>()

    /**
     * Orders new RFID tags through a sub-path of the /me/rfids collection used by getRfid, addRfid
     * and removeRfid.
     */
    override suspend fun submitRfidTagOrder(body: RfidOrderRequestBody): RfidTagOrderResponse =
        client.post("/me/rfids/order") {
            setBody(body)
        }.body()

    /**
     * The only PUT in this class. chargerId selects the charger in the path, and the reply is
     * decoded as GenericResponse.
     */
    override suspend fun submitFleetReimbursementData(
        chargerId: Int,
        body: FleetReimbursementSubmitRequestBody
    ): GenericResponse =
        client.put("/smart/home/$chargerId/fleet") {
            setBody(body)
        }.body()

    override suspend fun changePassword(body: ChangePasswordRequestBody): GenericResponse =
        client.patch("/me/password") {
            setBody(body)
        }.body()

    /**
     * The request-with-method form has the same effect as the client.get shorthand used in
     * getUserData.
     */
    override suspend fun getReservations(): List<ReservationResponse> {
        return client.request("/me/reservations") {
            method = HttpMethod.Get
        }.body<List<ReservationResponse>>()
    }

    override suspend fun updateProfileInfo(updateLegalDocumentRequestBody: UpdateLegalDocumentRequestBody?): UserDataResponse {
        return client.request("/customers/info") {
            method = HttpMethod.Patch
            setBody(updateLegalDocumentRequestBody)
        }.body<UserDataResponse>()
    }

    override suspend fun getBrandOperators(): GetBrandOperatorResponse {
        return client.request("/application/registration/brand/operators") {
            method = HttpMethod.Get
        }.body<GetBrandOperatorResponse>()
    }

    override suspend fun updateProfileInfo(updateUserRequestBody: UserDataResponse?): UserDataResponse {
        return client.request("/customers/info") {
            method = HttpMethod.Patch
            setBody(updateUserRequestBody)
        }.body<UserDataResponse>()
    }

    /**
     * stationId is always sent, while deviceId is dropped from the query when null. For example,
     * getCpoSupportedPayments(12, null) requests /payments/cards/otp?stationId=12.
     */
    override suspend fun getCpoSupportedPayments(
        stationId: Int,
        deviceId: String?
    ): PaymentStatusResponse {
        return client.request("/payments/cards/otp") {
            parameter("stationId", stationId)
            parameter("deviceId", deviceId)
            method = HttpMethod.Get
        }.body<PaymentStatusResponse>()
    }

    /**
     * The PATCH response is discarded.
     */
    override suspend fun updateRfid(id: String?, body: RfidUpdateRequestBody?) {
        client.request("/me/rfids/$id") {
            method = HttpMethod.Patch
            setBody(body)
        }
    }

    override suspend fun getCreditWorthiness(): CreditWorthinessResponse {
        return client.request("/me/payments/payment-metric") {
            method = HttpMethod.Get
        }.body<CreditWorthinessResponse>()
    }

    override suspend fun v2gGetSettings(): V2GSettingResponse {
        return client.request("/customers/settings/v2g") {
            method = HttpMethod.Get
        }.body<V2GSettingResponse>()
    }

    override suspend fun getFavouriteStations(): GetFavouriteStationsResponse {
        return client.request("/me/favourites") {
            method = HttpMethod.Get
        }.body<GetFavouriteStationsResponse>()
    }

    /**
     * The block form sets the URL inside the builder instead of passing a string. The settings go
     * back in the same type that v2gGetSettings decodes, and the reply is consumed as Unit.
     */
    override suspend fun v2gSaveSettings(request: V2GSettingResponse?) {
        return client.patch(
                    block = {
                        url("/customers/settings/v2g")
                        setBody(body = request)
                    }
            )
            .body()
    }

    /**
     * label becomes a path segment and sellerId a query parameter, so getFeatureFlag(5, "x")
     * requests /featureflag/x?sellerId=5.
     */
    override suspend fun getFeatureFlag(sellerId: Int, label: String): FeatureFlagResponse {
        return client.get(
                    block = {
                        url("/featureflag/$label")
                        parameter(key = "sellerId", value = sellerId)
                    }
            )
            .body()
    }

    /**
     * Email, password and mobile validation all POST to /application/registration/brand/validation
     * and decode ValidateRegistrationResponse. Only the serialized body differs between them.
     */
    override suspend fun validateRegistrationEmail(request: ValidateRegistrationEmailRequestBody?): ValidateRegistrationResponse {
        return client.post(
                    block = {
                        url("/application/registration/brand/validation")
                        setBody(body = request)
                    }
            )
            .body()
    }

    /**
     * months is optional; when it is null, no months parameter is sent.
     */
    override suspend fun getHomeChargerMonthlyStats(months: Int?): List<GetHomeChargerMonthlyStatResponse> {
        return client.get(
                    block = {
                        url("/smart/stats/monthly")
                        parameter(key = "months", value = months)
                    }
            )
            .body()
    }

    /**
     * Shares its URL and response type with validateRegistrationEmail; only the request body type
     * differs.
     */
    override suspend fun validateRegistrationPassword(request: ValidateRegistrationPasswordRequestBody?):
            ValidateRegistrationResponse {
        return client.post(
                    block = {
                        url("/application/registration/brand/validation")
                        setBody(body = request)
                    }
            )
            .body()
    }

    /** The same URL with a country code and a mobile: "mobile" is validated while no customer has that number. */
    suspend fun validateRegistrationMobile(request: Map<String, String>): ValidateRegistrationResponse =
        client.post { url("/application/registration/brand/validation"); setBody(request) }.body()

    /**
     * chargerId is a Long here, while the other home charger calls take Int or String ids.
     */
    override suspend fun getHomeChargerNotifications(chargerId: Long): GetNotificationResponse {
        return client.get(
                    block = {
                        url("/smart/home/notifications/$chargerId")
                    }
            )
            .body()
    }

    /**
     * A nullable request is passed through to setBody unchanged.
     */
    override suspend fun validateVoucher(request: ValidateVoucherRequestBody?): ValidateVoucherResponse {
        return client.post(
                    block = {
                        url("/voucher/validate")
                        setBody(body = request)
                    }
            )
            .body()
    }

    /**
     * Each bound is independent: with only startTime = 100 set, the query is startTime=100 and
     * stopTime is omitted.
     */
    override suspend fun getHomeChargerStats(startTime: Long?, stopTime: Long?): GetHomeChargerStatsResponse {
        return client.get(
                    block = {
                        url("/smart/stats")
                        parameter(key = "startTime", value = startTime)
                        parameter(key = "stopTime", value = stopTime)
                    }
            )
            .body()
    }

    override suspend fun verifyHomeChargerInstallationHash(
        hash: String,
    ): VerifyHomeChargerInstallationHashResponse {
        // The urlString argument is named explicitly. With no block the call is a plain GET, and
        // the hash is the last path segment.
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
            // Each status becomes its own statuses[] entry, so two statuses add the parameter
            // twice. An empty array sends no status filter at all.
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
        // Each filter is added only when non-null through ?.let, which gives the same result
        // parameter() already gives for nulls. With all three null, the request is a bare
        // /me/charges/latest.
        val response = client.get("/me/charges/latest") {
            deviceId?.let { parameter("deviceId", it) }
            evseId?.let { parameter("evseId", it) }
            provider?.let { parameter("provider", it) }
        }
        return response.body()
    }

    /**
     * A POST with no body whose reply is decoded as PaymentStatusResponse, the same type used by
     * paymentsStatus, getPrepaidCard and getCpoSupportedPayments.
     */
    override suspend fun getOTPDeviceId(): PaymentStatusResponse {
        return client.post("/customers/deviceId").body()
    }

    override suspend fun getPrepaidCard(): PaymentStatusResponse {
        return client.get("/me/payments/prepaid").body()
    }

    override suspend fun getProductsInfo(): ProductsInfoResponse {
        return client.get("me/products/info").body()
    }

    /**
     * Downloads a payment receipt and validates it through mapToPdf; a response that fails either
     * check surfaces as defaultError.
     */
    @Throws(HandledHttpException::class)
    override suspend fun getReceiptById(paymentId: String, receiptId: String): ReceiptPdf {
        return mapToPdf(
            client.get("/me/payments/receipts/$paymentId/$receiptId") {
                // contentType here describes the request, not the expected response. The content
                // actually received is verified by mapToPdf.
                contentType(ContentType.Application.Pdf)
                // As in getReceiptOtpByNumber, this header is sent with the request and does not
                // satisfy mapToPdf's check, which reads the response.
                header(
                    HttpHeaders.ContentDisposition,
                    "attachment; filename=\"$receiptId.pdf\"",
                )
            },
            receiptId,
        )
    }

    /**
     * Same path shape and validation as getReceiptById. The second segment is a receipt number,
     * which also names the returned file: "123" gives "123.pdf".
     */
    @Throws(HandledHttpException::class)
    override suspend fun getReceiptByNumber(
        paymentId: String,
        receiptNumber: String,
    ): ReceiptPdf {
        return mapToPdf(
            client.get("/me/payments/receipts/$paymentId/$receiptNumber") {
                contentType(ContentType.Application.Pdf)
                header(
                    HttpHeaders.ContentDisposition,
                    "attachment; filename=\"$receiptNumber.pdf\"",
                )
            },
            receiptNumber,
        )
    }
}
