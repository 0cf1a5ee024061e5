package repository

import kotlinx.coroutines.flow.Flow

/** One-time (OTP) payments of this device: its device id, its cards and the CPOs that take them. */
interface PaymentRepository {
    /** The stored device id, blank until one is fetched. */
    fun getDeviceId(): Flow<String>
    suspend fun refreshDeviceId()
    suspend fun requestIsCpoSupportedPayment(stationId: Int, lang: String): Boolean
    suspend fun refreshOtpPaymentMethods(deviceId: String)
    suspend fun deleteOtpPaymentMethod(cardId: Int, deviceId: String)
}
