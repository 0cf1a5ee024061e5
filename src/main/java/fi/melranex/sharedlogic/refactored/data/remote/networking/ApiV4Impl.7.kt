package fi.melranex.sharedlogic.refactored.data.remote.networking

import app.v2g.serializers.V2GSettingResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.FeatureFlagResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargerMonthlyStatResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargerStatsResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetNotificationResponse
import apimodels.registration.ValidateRegistrationEmailRequestBody
import apimodels.registration.ValidateRegistrationPasswordRequestBody
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.registration.ValidateRegistrationResponse
import apimodels.registration.ValidateVoucherRequestBody
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.registration.ValidateVoucherResponse
import network.client.ApiV4
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

/**
 * All paths below are relative, so the client's default request settings must supply the host.
 */
internal class ApiV4Impl(private val client: HttpClient) : ApiV4 {

	override suspend fun v2gSaveSettings(request: V2GSettingResponse?) {
		return client.patch(
					block = {
						url("/customers/settings/v2g")
						setBody(body = request)
					}
			)
			.body()
	}

	override suspend fun getFeatureFlag(sellerId: Int, label: String): FeatureFlagResponse {
		return client.get(
					block = {
						url("/featureflag/$label")
						parameter(key = "sellerId", value = sellerId)
					}
			)
			.body()
	}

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
	 * Ktor's parameter() skips null values, so a null months sends no "months" query parameter at
	 * all.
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
	 * Posts to the same URL as validateRegistrationEmail; only the request body type tells the two
	 * apart.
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

	override suspend fun getHomeChargerNotifications(chargerId: Long): GetNotificationResponse {
		return client.get(
					block = {
						url("/smart/home/notifications/$chargerId")
					}
			)
			.body()
	}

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
	 * Each bound is optional. A null startTime or stopTime is left out of the query, so the other
	 * one can still be sent alone.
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

}
