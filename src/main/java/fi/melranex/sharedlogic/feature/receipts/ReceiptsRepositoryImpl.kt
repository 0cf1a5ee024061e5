/*
 * Backs a ReceiptStore with a local store and a remote data source. Each refresh formats optional
 * date bounds, fetches through ReceiptsRemoteDataSource and writes the result into the store that
 * receipts reads. Single receipt lookups call the API directly and never touch the store.
 */
package fi.melranex.sharedlogic.feature.receipts

import kotlinx.datetime.format
import kotlinx.datetime.format.char
import receipts.ReceiptLocalStore as ReceiptDependencies
import receiptstore.ReceiptStore
import kotlinx.datetime.LocalDate as CardContext

class ReceiptsRepositoryImpl(
    private val dependencies: ReceiptDependencies,
    private val remoteDataSource: ReceiptsRemoteDataSource,
) : ReceiptStore {
    // Format used for the date range sent to the receipts API.
    private val chargeStateEmitter =
        CardContext.Format {
            // Year, month and day are joined by hyphens; kotlinx-datetime pads month and day to
            // two digits by default.
            year()
            char('-')
            monthNumber()
            char('-')
            dayOfMonth()
        }

    override val receipts = dependencies.store.all()

    // OTP receipts are fetched into the same store as a signed-in user's.
    override fun getReceiptsOtp(deviceId: String) = receipts

    override suspend fun clear() = dependencies.store.clear()

    override suspend fun getReceiptById(paymentId: String, receiptId: String) = remoteDataSource.api.getReceiptById(paymentId, receiptId)

    /**
     * Parameters are swapped here because the API takes the paymentId first.
     */
    override suspend fun getReceiptByNumber(receiptNumber: String, paymentId: String) =
        remoteDataSource.api.getReceiptByNumber(paymentId, receiptNumber)

    override suspend fun getReceiptOtpByNumber(receiptNumber: String, deviceId: String) =
        remoteDataSource.api.getReceiptOtpByNumber(deviceId, receiptNumber)

    override suspend fun refreshReceipts(
        start: CardContext?,
        end: CardContext?,
    ) {
        // A null bound becomes an empty string, which the remote data source turns back into null.
        val resultStart =
            start?.let { it.format(chargeStateEmitter) } ?: ""
        val resultEnd =
            end?.let { it.format(chargeStateEmitter) } ?: ""
        val receipts = remoteDataSource.getReceipts(resultStart, resultEnd)
        // An exception from the fetch skips this line, leaving the stored receipts as they were.
        dependencies.store.replaceAll(receipts)
    }

    override suspend fun refreshReceiptsOtp(
        otpCode: String,
        start: CardContext?,
        end: CardContext?,
    ) {
        val resultStart =
            start?.let { it.format(chargeStateEmitter) } ?: ""
        val resultEnd =
            end?.let { it.format(chargeStateEmitter) } ?: ""
        val receipts =
            remoteDataSource.getReceiptsOtp(
                start = resultStart,
                end = resultEnd,
                otpCode = otpCode,
            )
        // This writes to the same store, so receipts and getReceiptsOtp both see the result.
        dependencies.store.replaceAll(receipts)
    }
}
