package fi.melranex.sharedlogic.feature.payment.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import repository.PaymentRepository

/**
 * flatMapLatest cancels the device id collection whenever isNormalUser emits, so only the latest
 * user kind drives the result.
 */
class RetrieveIsOtpUser(
    private val repository: PaymentRepository
) {

    /**
     * Maps each value of [isNormalUser] to whether the session is an OTP user
     */
    operator fun invoke(isNormalUser: Flow<Boolean>): Flow<Boolean> = isNormalUser
        .flatMapLatest { normalUser ->
            // Normal users
            if (normalUser)
                // A normal user is never an OTP user, whatever the device id.
                flowOf(false)
            else
            // otherwise derive the state from the device id
                repository.getDeviceId()
                    .map { it.isNotBlank() }
        }
}
