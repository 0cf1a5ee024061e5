package fi.melranex.sharedlogic.refactored.data.remote.networking

import app.auth.models.ChangePasswordRequestBody
import network.client.ApiV4
import fi.melranex.sharedlogic.feature.account.data.models.CancelAccountPaymentResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.GenericResponse
import rfidtag.RfidOrderRequestBody
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.rfidtag.RfidTagOrderResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.userdata.UserDataResponse
import ixretra.FleetReimbursementSubmitRequestBody
import ixretra.HomeChargerUpdateRequestBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import api.serialization.ChangeEmailArg
import app.v2g.serializers.V2GToggleRequest

/**
 * Thin ApiV4 adapter: each method sends one request through the shared client. Paths with a
 * leading slash resolve from the host root, while those without are appended to any default base
 * path, so keep each path's form as written.
 */
class ApiV4Impl(private val client: HttpClient) : ApiV4 {

    /**
     * Reading the body as Unit consumes and discards it, and gives the Unit return type the
     * interface expects.
     */
    override suspend fun toggleV2G(body: V2GToggleRequest) =
        client.patch("/station/start") {
            setBody(body)
        }.body<Unit>()

    /**
     * The response is not read here. A failing status only raises if the client is set to throw on
     * it.
     */
    override suspend fun disablePlugAndCharge(chargerId: Int) {
        client.post("smart/plug-and-charge/$chargerId/disable")
    }

    override suspend fun enablePlugAndCharge(chargerId: Int) {
        client.post("smart/plug-and-charge/$chargerId/enable")
    }

    override suspend fun cancelAccountPayment(): CancelAccountPaymentResponse =
        client.post("/me/cancel-account/payment").body()

    override suspend fun updateProfileInfo(body: ChangeEmailArg): UserDataResponse =
        client.patch("customers/info") {
            setBody(body)
        }.body()

    override suspend fun updateHomeCharger(chargerId: Int, body: HomeChargerUpdateRequestBody) =
        client.patch("/smart/home/$chargerId/update") {
            setBody(body)
        }.body<Unit>()

    override suspend fun submitRfidTagOrder(body: RfidOrderRequestBody): RfidTagOrderResponse =
        client.post("/me/rfids/order") {
            setBody(body)
        }.body()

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
}
