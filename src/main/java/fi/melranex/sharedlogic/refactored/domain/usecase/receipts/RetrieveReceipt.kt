/*
 * Downloads a single receipt PDF and picks the lookup by receipt type. OTP receipts are found by
 * number plus the device id, the two legacy types by id, and every other type by number. Every
 * non-OTP lookup also passes the type's apiValue.
 */
package fi.melranex.sharedlogic.refactored.domain.usecase.receipts

import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import app.domain.models.Receipt
import app.payments.api.ReceiptPdf
import kotlinx.coroutines.flow.first
import receiptstore.ReceiptStore

public class RetrieveReceipt(
    private val receiptsRepository: ReceiptStore,
    private val paymentSource: RetrieveDeviceId,
) {

    @Throws(HandledHttpException::class)
    public suspend operator fun invoke(receiptType: Receipt.Type, receiptNumber: String, receiptId: String): ReceiptPdf {
        return if (receiptType == Receipt.Type.Otp) {
            // Only the first device id the flow emits is used, and the call suspends until one
            // arrives.
            val deviceId = paymentSource.getDeviceIdFlow().first()
            receiptsRepository.getReceiptOtpByNumber(receiptNumber, deviceId)
        } else if (receiptType == Receipt.Type.PpbcLegacy || receiptType == Receipt.Type.PpbcCreditNoteLegacy) {
            // Legacy receipts are looked up by their id
            receiptsRepository.getReceiptById(receiptType.apiValue, receiptId)
        } else {
            receiptsRepository.getReceiptByNumber(receiptNumber, receiptType.apiValue)
        }
    }
}
