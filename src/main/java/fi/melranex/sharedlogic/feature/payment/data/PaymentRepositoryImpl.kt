/*
 * Implements the payment repository by calling profile endpoints through the remote holder and
 * writing the results into the local store under fixed keys. The card list, device id and last
 * odometer value are stored only after the matching remote call returns, so a failed call leaves
 * the stored values unchanged. The dispatcher and the card flow come straight from the local
 * source, and the device id is read once from the store.
 */
package fi.melranex.sharedlogic.feature.payment.data

import app.network.models.SendChargeNoteRequestBody
import datasource.PaymentLocalDataSource
import profile.holder.ProfileHolder
import repository.PaymentRepository
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlin.reflect.typeOf
import token.TokenStore
import app.payment.InitOtpPaymentData
import app.payments.api.PaymentInitializeRequestBody
import app.payments.api.PaymentStatusRequestBody

internal class PaymentRepositoryImpl(
    val remoteSource: ProfileHolder,
    private val localSource: PaymentLocalDataSource,
    private val mapper: TokenStore
) : PaymentRepository {

    override val ioDispatcher = localSource.ioDispatcher
    override val cards = localSource.cards

    override suspend fun requestIsCpoSupportedPayment(stationId: Int, lang: String): Boolean {
        val response = remoteSource.profile.getCpoSupportedPayments(stationId, lang)
        // A null card list counts the same as an empty one, which means no support.
        return response.cards?.isNotEmpty() ?: false
    }

    override suspend fun refreshOtpPaymentMethods(deviceId: String) {
        val response = remoteSource.profile.paymentsStatus(PaymentStatusRequestBody(deviceId = deviceId))
        localSource.store.putValue(PAYMENT_CARDS_KEY, response.cards)
    }

    override suspend fun requestInitOtpPayment(stationId: Int?, lang: String): InitOtpPaymentData {
        val response = remoteSource.profile.paymentsInitialize(PaymentInitializeRequestBody(deviceId = lang, stationId = stationId))
        // A missing payment URL becomes an empty string.
        return InitOtpPaymentData(response.paymentUrl.orEmpty())
    }

    /** One read of the stored id, blank when none is stored; the flow ends after it. */
    override fun getDeviceId() = flow { emit(localSource.store.observe<String>(DEVICE_ID, typeOf<String>()).first().orEmpty()) }

    override suspend fun refreshDeviceId() {
        val deviceId = remoteSource.profile.getOTPDeviceId().deviceId
        localSource.store.putValue(DEVICE_ID, deviceId)
    }

    override suspend fun deleteOtpPaymentMethod(cardId: Int, deviceId: String) {
        remoteSource.profile.removeCard(cardId, deviceId = deviceId)

        // This runs only after the remote removal returns, so a failed call leaves the stored list
        // alone; an id that matches no card leaves the list unchanged.
        val filteredCards = localSource.cards.first().filter { it.cardId != cardId }
        localSource.store.putValue(PAYMENT_CARDS_KEY, filteredCards)
    }

    override suspend fun requestChargeNote(odometer: Double, chargeId: Int, provider: String) {
        remoteSource.profile.sendChargeNote(SendChargeNoteRequestBody(odometer, chargeId, provider))
        // The value is stored truncated toward zero, so 12345.9 becomes 12345.
        localSource.store.putValue(ODOMETER_LAST_VALUE_KEY, odometer.toInt())
    }

    /**
     * These are keys into the local store; DEVICE_ID is written by refreshDeviceId and read by
     * getDeviceId.
     */
    internal companion object {
        internal const val PAYMENT_CARDS_KEY = "USER_CARDS"
        internal const val ODOMETER_LAST_VALUE_KEY = "odometerLastValue"
        internal const val DEVICE_ID = "MelranexOTPDeviceId"
    }
}
