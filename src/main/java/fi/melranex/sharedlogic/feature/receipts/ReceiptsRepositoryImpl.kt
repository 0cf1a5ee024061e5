package fi.melranex.sharedlogic.feature.receipts

import kotlinx.datetime.format
import kotlinx.datetime.format.char
import receipt.ReceiptDependencies
import receipt.ReceiptStore
import kotlinx.datetime.LocalDate as CardContext

class ReceiptsRepositoryImpl(
    private val dependencies: ReceiptDependencies,
    private val remoteDataSource: ReceiptsRemoteDataSource,
) : ReceiptStore {
    // Format used for the date range sent to the receipts API.
    private val chargeStateEmitter =
        CardContext.Format {
            // Fields come out as year, month and day joined by '-'.
            year()
            char('-')
            monthNumber()
            char('-')
            dayOfMonth()
        }

    val scope = dependencies.scope

    suspend fun refreshReceipts(
        start: CardContext?,
        end: CardContext?,
    ) {
        // A null bound becomes "", which the data source turns into null, leaving that end of the
        // range open.
        val resultStart =
            start?.let { it.format(chargeStateEmitter) } ?: ""
        val resultEnd =
            end?.let { it.format(chargeStateEmitter) } ?: ""
        val receipts = remoteDataSource.getReceipts(resultStart, resultEnd)
        // Reached only if the request succeeds; an exception propagates and the store is not
        // touched.
        dependencies.store.putAll(receipts)
    }

    suspend fun refreshReceiptsOtp(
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
        dependencies.store.putAll(receipts)
    }
}
