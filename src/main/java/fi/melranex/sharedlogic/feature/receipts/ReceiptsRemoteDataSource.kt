package fi.melranex.sharedlogic.feature.receipts

import app.domain.models.Receipt as ReceiptDto
import com.bumptech.glide.d_2
import network.client.ApiV4

/**
 * Remote data source for fetching receipts data from the API.
 *
 * @property api API client for fetching receipt data
 */
class ReceiptsRemoteDataSource(
    val api: ApiV4,
) {
    /**
     * Fetches receipts from the API for the specified date range.
     * Blank dates are sent as null.
     *
     * @param start Start date
     * @param end End date
     * @return List of receipt DTOs
     */
    suspend fun getReceipts(
        start: String,
        end: String,
    ): List<ReceiptDto> {
        // The repository sends "" for a missing bound, and whitespace-only strings also count as
        // blank, so neither reaches the API as a date.
        val startDate = start.takeIf { it.isNotBlank() }
        val endDate = end.takeIf { it.isNotBlank() }
        return d_2.C(
            api.getReceipts(
                startDate = startDate,
                endDate = endDate,
            ).data,
        )
    }

    /**
     * Fetches receipts from the API for the specified date range using an OTP code.
     * Blank dates are sent as null.
     *
     * @param start Start date
     * @param end End date
     * @param otpCode OTP code passed to the API
     * @return List of receipt DTOs
     */
    suspend fun getReceiptsOtp(
        start: String,
        end: String,
        otpCode: String,
    ): List<ReceiptDto> {
        // Same blank-to-null rule as getReceipts, so both endpoints get identical date parameters
        // for the same input.
        val startDate = start.takeIf { it.isNotBlank() }
        val endDate = end.takeIf { it.isNotBlank() }
        return d_2.C(
            api.getReceiptsOtp(
                startDate = startDate,
                endDate = endDate,
                otpCode = otpCode,
            ).data,
        )
    }
}
