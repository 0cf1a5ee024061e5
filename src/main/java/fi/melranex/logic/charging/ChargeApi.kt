/*
 * Builds and sends start and stop charging requests for a charging event. When the
 * startChargingOtp resource flag is on, it adds a device id, and on start the default card, for
 * users who qualify for OTP. startCharge passes its body through the OTP step, then the V2G step,
 * then sends it. stopCharge uses only the OTP step. getPrevChargeId turns a 404 from the status
 * call into -1.
 */
package fi.melranex.logic.charging

import repository.ChargingApi
import app.ui.helpers.BrandResources
import charging.CurrentEventData
import charging2.StartChargingRequestBody
import charging2.StationStopRequest
import fi.melranex.R
import fi.melranex.features.v2g.V2gLogic
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveIsOtpUser
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import kotlinx.coroutines.flow.first

class ChargeApi(
    private val authRepository: IsLoggedInUseCase,
    private val paymentRepository: RetrieveDeviceId,
    private val chargeRepository: RetrieveIsOtpUser,
    private val cardRepository: RetrieveOtpPaymentMethods,
    private val v2gRepository: V2gLogic,
    private val stationRepository: ChargingApi,
    private val requestChargeStatus: RequestChargeStatus,
    private val featureFlags: BrandResources,
) {

    suspend fun applyOtpForStartChargeApiIfNeeded(request: StartChargingRequestBody): StartChargingRequestBody {
        // The request goes out unchanged when the flag is off or the first login value is true, so
        // only signed-out users get the OTP fields on start.
        return if (!featureFlags.getBoolean(R.bool.startChargingOtp) ||
            authRepository.isLoggedIn().first()
        ) {
            request
        } else {
            paymentRepository.refresh()
            val deviceId = paymentRepository.getDeviceIdFlow().first()

            val cards = (cardRepository.repository as PaymentRepositoryImpl).cards.first()
            // A card whose defaultCard is null or false never matches, so cardId is null when no
            // card is marked default.
            val cardId = cards.firstOrNull { card -> card.defaultCard == true }?.cardId

            request.copy(cardId = cardId, deviceId = deviceId)
        }
    }

    suspend fun applyOtpForStopChargeApiIfNeeded(request: StationStopRequest): StationStopRequest {
        return if (!featureFlags.getBoolean(R.bool.startChargingOtp)
        ) {
            request
        } else {
            // Unlike start, stop checks the OTP-user result derived from the login flow rather
            // than the login state itself.
            val isOtpUser = chargeRepository(authRepository.isLoggedIn()).first()

            if(!isOtpUser){
                return request
            }

            val deviceId = paymentRepository.getDeviceIdFlow().first()
            request.copy(deviceId = deviceId)
        }
    }

    suspend fun getPrevChargeId(): Int {
        return try {
            val prevCharge = requestChargeStatus()
            prevCharge.id
        } catch (e: HandledHttpException) {
            // A 404 means there is no previous charge and maps to -1; any other status, for
            // example 500, is rethrown to the caller.
            if (e.statusCode == 404) -1 else throw e
        }
    }

    /** The user's latest charge, with its figures so far. */
    suspend fun getLatestCharge() = requestChargeStatus()

    suspend fun startCharge(event: CurrentEventData, batteryDeadline: Boolean) {
        // The terms are always marked accepted here.
        val preRequest = StartChargingRequestBody(
            id = event.evseId,
            connectorId = event.connectorId,
            termsAccepted = true,
            provider = event.provider,
        )
        val request = applyOtpForStartChargeApiIfNeeded(request = preRequest)
        // The V2G step receives the body after the OTP fields are set, so it sees cardId and
        // deviceId.
        val request2 = v2gRepository.applyV2gForStartChargeApiIfNeeded(request, batteryDeadline)
        ((stationRepository as StationRepositoryImpl).remoteApis.api as ApiV4Impl).startStation(request2)
    }

    suspend fun stopCharge(event: CurrentEventData, provider: String?) {
        // A non-null provider argument takes precedence over the event's provider.
        val preRequest = StationStopRequest(
            evseId = event.evseId,
            providerId = provider ?: event.provider,
        )
        val request = applyOtpForStopChargeApiIfNeeded(request = preRequest)
        ((stationRepository as StationRepositoryImpl).remoteApis.api as ApiV4Impl).stopStation(request)
    }

}
