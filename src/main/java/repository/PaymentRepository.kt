package repository

import app.payment.InitOtpPaymentData
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** One-time (OTP) payments of this device: its device id, its cards and the CPOs that take them. */
interface PaymentRepository {
    val ioDispatcher: CoroutineDispatcher
    /** The cards stored for this device. */
    val cards: Flow<List<Card>>
    /** The stored device id, blank until one is fetched. */
    fun getDeviceId(): Flow<String>
    suspend fun refreshDeviceId()
    suspend fun requestIsCpoSupportedPayment(stationId: Int, lang: String): Boolean
    suspend fun refreshOtpPaymentMethods(deviceId: String)
    suspend fun deleteOtpPaymentMethod(cardId: Int, deviceId: String)
    suspend fun requestInitOtpPayment(stationId: Int?, deviceId: String): InitOtpPaymentData
    suspend fun requestChargeNote(odometer: Double, chargeId: Int, provider: String)
}
