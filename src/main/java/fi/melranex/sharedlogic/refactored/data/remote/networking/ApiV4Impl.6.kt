package fi.melranex.sharedlogic.refactored.data.remote.networking

import fi.melranex.sharedlogic.feature.reservation.data.models.ReservationResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.CreditWorthinessResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.PaymentStatusResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.registration.GetBrandOperatorResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.GetFavouriteStationsResponse
import ralnonor.UpdateLegalDocumentRequestBody
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.userdata.UserDataResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.v2g.V2GSettingResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import network.client.ApiV4
import rfidtag.RfidUpdateRequestBody

/**
 * Implements ApiV4 with one HTTP call per method. Every path is relative, so the host comes from
 * how the injected client is set up.
 */
class ApiV4Impl(
    val client: HttpClient
) : ApiV4 {

    override suspend fun getActiveReservations(): List<ReservationResponse> {
        // The full generic type goes to body so each list element is deserialized as
        // ReservationResponse.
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

    /**
     * Same PATCH endpoint as the overload taking UpdateLegalDocumentRequestBody. Only the body
     * type differs, and both read back a UserDataResponse.
     */
    override suspend fun updateProfileInfo(updateUserRequestBody: UserDataResponse?): UserDataResponse {
        return client.request("/customers/info") {
            method = HttpMethod.Patch
            setBody(updateUserRequestBody)
        }.body<UserDataResponse>()
    }

    override suspend fun getCpoSupportedPayments(
        stationId: Int,
        deviceId: String?
    ): PaymentStatusResponse {
        return client.request("/payments/cards/otp") {
            parameter("stationId", stationId)
            // Ktor skips a parameter whose value is null, so a null deviceId is left out of the
            // query rather than sent empty.
            parameter("deviceId", deviceId)
            method = HttpMethod.Get
        }.body<PaymentStatusResponse>()
    }

    /**
     * The response body is never read, so the call returns once the request finishes.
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

}
