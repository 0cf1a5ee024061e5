/*
 * Fetches the latest charge for the current user. Logged-in users query the API without a device
 * id, OTP users query it with their stored device id, and anyone else gets an empty response
 * without a network call.
 */
package fi.melranex.logic.charging

import data.ChargeRepositoryImpl
import domain.ChargeRepository
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveIsOtpUser
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import charging2.GetLatestChargeResponse
import kotlinx.coroutines.flow.first

class RequestChargeStatus(
    private val apiHolder: ChargeRepository,
    private val authRepository: IsLoggedInUseCase,
    private val userRepository: RetrieveIsOtpUser,
    private val paymentRepository: RetrieveDeviceId
) {
    suspend operator fun invoke(): GetLatestChargeResponse {
        val hasAuth = authRepository.isLoggedIn().first()
        // This is computed before the branches, so the OTP lookup runs even for logged-in users.
        val isOtpUser = userRepository(authRepository.isLoggedIn()).first()

        if (hasAuth) {
            // The repository and its API are cast to concrete types, so a different implementation
            // would throw ClassCastException.
            return ((apiHolder as ChargeRepositoryImpl).remoteDataSource.api as ApiV4Impl)
                .getLatestCharge(null, null, null)
        }

        if (!isOtpUser) {
            return GetLatestChargeResponse()
        }

        val cachedApi = apiHolder
        val deviceId = paymentRepository.getDeviceIdFlow().first()
        return ((cachedApi as ChargeRepositoryImpl).remoteDataSource.api as ApiV4Impl)
            .getLatestCharge(null, deviceId, null)
    }

    /** The form MainScreenActivity calls. */
    suspend fun execute() = invoke()
}
