/*
 * Keeps the receipts list in memory, refreshed from the backend, and fetches each receipt's PDF.
 * The Otp calls do the same for the one-time payments of a device id.
 */
package receiptstore

import app.domain.models.Receipt
import app.payments.api.ReceiptPdf
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

/** The receipts list, kept in memory and refreshed from the backend, and each receipt's PDF. */
interface ReceiptStore {
    val receipts: Flow<List<Receipt>?>

    fun getReceiptsOtp(deviceId: String): Flow<List<Receipt>?>

    suspend fun clear()

    suspend fun refreshReceipts(start: LocalDate?, end: LocalDate?)

    suspend fun refreshReceiptsOtp(deviceId: String, start: LocalDate?, end: LocalDate?)

    /**
     * This call takes paymentId first, while the two by-number calls take the receipt number
     * first.
     */
    suspend fun getReceiptById(paymentId: String, receiptId: String): ReceiptPdf

    suspend fun getReceiptByNumber(receiptNumber: String, paymentId: String): ReceiptPdf

    suspend fun getReceiptOtpByNumber(receiptNumber: String, deviceId: String): ReceiptPdf
}
