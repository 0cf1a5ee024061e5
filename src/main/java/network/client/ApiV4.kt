/*
 * Lists the Version4 backend's calls as suspend functions, so each must run in a coroutine. They
 * cover receipts, payments and invoices, stations and favourites, home chargers, RFID tags, V2G,
 * registration and the user's account. Calls typed to return Unit give the caller no body to
 * check. Several calls share a response type, such as PaymentStatusResponse, ReceiptPdf,
 * GenericResponse and StationDetailsDto. Some calls take back the very type another call returns,
 * so a fetched value can be edited and sent again.
 */
package network.client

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
import fi.melranex.sharedlogic.feature.account.data.models.CancelAccountPaymentResponse
import fi.melranex.sharedlogic.feature.account.data.models.CancelAccountResponse
import ixretra.AddHomeChargerResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import app.constant.InvoiceStatus
import io.ktor.client.statement.HttpResponse
import ixretra.AddHomeChargerRequestBody
import ixretra.FleetReimbursementSubmitRequestBody
import ixretra.GetHomeChargerMonthlyStatResponse
import ixretra.GetHomeChargerStatsResponse
import ixretra.GetHomeChargersResponse
import ixretra.GetNotificationResponse
import ixretra.HomeChargerUpdateRequestBody
import ixretra.VerifyHomeChargerInstallationHashResponse
import products.ProductsInfoResponse
import ralnonor.UpdateLegalDocumentRequestBody
import ralnonor.UserDataResponse
import rfidtag.RfidOrderRequestBody
import rfidtag.RfidResponse
import rfidtag.RfidTagOrderResponse
import rfidtag.RfidUpdateRequestBody

/** The Version4 backend's calls, made by ApiV4Impl. */
interface ApiV4 {
    /**
     * The three ReceiptPdf lookups differ in their keys. This one needs an OTP code and a station
     * name, getReceiptById needs a payment id and a receipt id, and getReceiptByNumber needs a
     * payment id and a receipt number.
     */
    suspend fun getReceiptOtpByNumber(receiptOtp: String, stationName: String): ReceiptPdf
    suspend fun getReceipts(startDate: String?, endDate: String?): ReceiptsListResponse
    /**
     * Takes the same nullable date range as getReceipts, plus an otpCode, which can't be null
     * here.
     */
    suspend fun getReceiptsOtp(startDate: String?, endDate: String?, otpCode: String): ReceiptsListResponse
    suspend fun getRfid(): List<RfidResponse>
    suspend fun fetchSellerAssetConfig(): SellerAssetConfigResponse
    suspend fun getSellerData(sellerId: String): GetSellerDataResponse
    suspend fun getStationById(stationId: String, provider: String, alternateTariffs: Boolean): StationDetailsDto
    /**
     * Takes an ArrayList, not a List, so a caller holding a read-only list must copy it first, for
     * example with ArrayList(ids).
     */
    suspend fun getStationsStatusesByIds(stationIds: ArrayList<String>): List<StationStatusDto>
    suspend fun getUserData(): UserDataResponse
    /**
     * Unlike the other receipt calls, this one takes an HttpResponse that has already arrived,
     * together with the receipt id, and yields the same ReceiptPdf type.
     */
    suspend fun mapToPdf(impl: HttpResponse, receiptId: String): ReceiptPdf
    suspend fun newPasswordReset(body: PasswordResetRequestBody): GenericResponse
    /**
     * passwordReset and newPasswordReset take the same body type and return the same
     * GenericResponse, so the types alone don't tell which one a screen needs.
     */
    suspend fun passwordReset(body: PasswordResetRequestBody): GenericResponse
    suspend fun payInvoiceInitial(invoiceId: String, request: PayInvoiceInitialRequest): PayInvoiceInitialResponse
    suspend fun payInvoiceVerify(invoiceId: String, request: PayInvoiceVerifyRequest): PayInvoiceVerifyResponse
    suspend fun paymentsInitialize(request: PaymentInitializeRequestBody): PaymentInitializeResponse
    suspend fun paymentsStatus(request: PaymentStatusRequestBody): PaymentStatusResponse
    /**
     * Home charger ids have different types across calls. They are Int here and in
     * updateHomeCharger, String in deleteHomeCharger and Long in getHomeChargerNotifications, so a
     * stored id must be converted to the type each call wants.
     */
    suspend fun rebootHomeCharger(id: Int)
    suspend fun registerNewCustomer(requestBody: RegisterNewCustomerRequestBody?): RegisterNewCustomerResponse
    /**
     * removeCard takes an Int card id plus the device id, while removePrepaidCard takes a String
     * id alone.
     */
    suspend fun removeCard(cardId: Int, deviceId: String)
    /**
     * Both device-token calls return the raw HttpResponse instead of a decoded body, which leaves
     * the caller to read its status and content.
     */
    suspend fun removeDeviceToken(requestBody: RemoveDeviceTokenRequestBody?): HttpResponse
    suspend fun removeFavouriteStation(id: Int, provider: String?)
    suspend fun deleteHomeCharger(id: String)
    suspend fun removePrepaidCard(cardId: String)
    suspend fun removeRfid(rfid: String)
    suspend fun sendChargeNote(requestBody: SendChargeNoteRequestBody?)
    suspend fun sendDeviceToken(requestBody: SendDeviceTokenRequestBody?): HttpResponse
    suspend fun addFavouriteStation(requestBody: AddFavouriteStationRequestBody?)
    suspend fun sendReceipt(body: SendReceiptRequestBody?)
    suspend fun addHomeCharger(body: AddHomeChargerRequestBody?): AddHomeChargerResponse
    suspend fun startStation(body: StartChargingRequestBody?)
    /**
     * Returns PaymentInitializeResponse, the same type as paymentsInitialize, so one path can
     * handle both.
     */
    suspend fun addPrepaidCard(jwtToken: String?): PaymentInitializeResponse
    suspend fun stopStation(body: StationStopRequest?)
    /**
     * Takes an RfidResponse, the type that getRfid lists, so a tag read from that list can be
     * passed back.
     */
    suspend fun addRfid(body: RfidResponse?)
    suspend fun submitEvseById(body: StationEvsesRequestBody?): StationDetailsDto
    suspend fun cancelAccount(body: CancelAccountRequestBody?): CancelAccountResponse
    suspend fun toggleV2G(body: V2GToggleRequest)
    suspend fun disablePlugAndCharge(chargerId: Int)
    suspend fun enablePlugAndCharge(chargerId: Int)
    suspend fun cancelAccountPayment(): CancelAccountPaymentResponse
    suspend fun updateProfileInfo(body: ChangeEmailArg): UserDataResponse
    suspend fun updateHomeCharger(chargerId: Int, body: HomeChargerUpdateRequestBody)
    suspend fun submitRfidTagOrder(body: RfidOrderRequestBody): RfidTagOrderResponse
    suspend fun submitFleetReimbursementData(chargerId: Int, body: FleetReimbursementSubmitRequestBody): GenericResponse
    suspend fun changePassword(body: ChangePasswordRequestBody): GenericResponse
    suspend fun getReservations(): List<ReservationResponse>
    /**
     * There are three updateProfileInfo overloads. This one and the UserDataResponse one both take
     * nullable parameters, so a bare null argument is ambiguous and won't compile; the caller must
     * pass a typed value.
     */
    suspend fun updateProfileInfo(updateLegalDocumentRequestBody: UpdateLegalDocumentRequestBody?): UserDataResponse
    suspend fun getBrandOperators(): GetBrandOperatorResponse
    suspend fun updateProfileInfo(updateUserRequestBody: UserDataResponse?): UserDataResponse
    /**
     * getCpoSupportedPayments, getOTPDeviceId and getPrepaidCard all answer with
     * PaymentStatusResponse.
     */
    suspend fun getCpoSupportedPayments(stationId: Int, deviceId: String?): PaymentStatusResponse
    suspend fun updateRfid(id: String?, body: RfidUpdateRequestBody?)
    suspend fun getCreditWorthiness(): CreditWorthinessResponse
    suspend fun v2gGetSettings(): V2GSettingResponse
    suspend fun getFavouriteStations(): GetFavouriteStationsResponse
    /**
     * Takes the type that v2gGetSettings returns, so fetched settings can be changed and sent back
     * whole.
     */
    suspend fun v2gSaveSettings(request: V2GSettingResponse?)
    suspend fun getFeatureFlag(sellerId: Int, label: String): FeatureFlagResponse
    suspend fun validateRegistrationEmail(request: ValidateRegistrationEmailRequestBody?): ValidateRegistrationResponse
    suspend fun getHomeChargerMonthlyStats(months: Int?): List<GetHomeChargerMonthlyStatResponse>
    suspend fun validateRegistrationPassword(request: ValidateRegistrationPasswordRequestBody?): ValidateRegistrationResponse
    suspend fun getHomeChargerNotifications(chargerId: Long): GetNotificationResponse
    suspend fun validateVoucher(request: ValidateVoucherRequestBody?): ValidateVoucherResponse
    /**
     * Both bounds are nullable Longs. getHomeChargerMonthlyStats likewise takes a nullable month
     * count and returns a list.
     */
    suspend fun getHomeChargerStats(startTime: Long?, stopTime: Long?): GetHomeChargerStatsResponse
    suspend fun verifyHomeChargerInstallationHash(hash: String): VerifyHomeChargerInstallationHashResponse
    suspend fun getHomeChargers(): GetHomeChargersResponse
    /**
     * The statuses go as an Array, so a caller holding a list needs toTypedArray().
     */
    suspend fun getInvoices(statuses: Array<InvoiceStatus>): GetInvoiceResponse
    /**
     * All three parameters are nullable but none has a default, so each must still be passed, even
     * as null.
     */
    suspend fun getLatestCharge(evseId: Int?, deviceId: String?, provider: String?): GetLatestChargeResponse
    suspend fun getOTPDeviceId(): PaymentStatusResponse
    suspend fun getPrepaidCard(): PaymentStatusResponse
    suspend fun getProductsInfo(): ProductsInfoResponse
    suspend fun getReceiptById(paymentId: String, receiptId: String): ReceiptPdf
    suspend fun getReceiptByNumber(paymentId: String, receiptNumber: String): ReceiptPdf
}
