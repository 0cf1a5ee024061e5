/*
 * Turns a latest-charge response into the ReceiptData that the receipt screen shows. The login
 * state is read once, and then each field is mapped inside with(response): location text, the
 * formatted stop time and total, price items, certification flags that apply only to logged-out
 * users, and V2G history as chart points plus a date range.
 */
package fi.melranex.features.summary.mapper

import android.content.Context
import charging2.GetLatestChargeResponse
import chart.ChartPoint
import formatting.DateFormats.dateTimeFormat as receiptDateTimeFormat
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import app.ui.helpers.PriceFormatter
import app.ui.helpers.InputChecks as TextFormatter
import app.ui.helpers.buildPriceItems
import app.ui.helpers.supportsKwhPricing
import kotlinx.coroutines.flow.first
import receipt.ReceiptData
import util.parseDateTime
import java.util.Date

class ReceiptDisplayableMapper(
    private val context: Context,
    private val authRepository: IsLoggedInUseCase,
    private val currencyConverter: PriceFormatter,
) {
    /**
     * Suspends until the login flow emits, and uses only that first value.
     */
    suspend fun mapToReceiptDisplayable(latestChargeResponse: GetLatestChargeResponse): ReceiptData {
        val isLoggedIn = authRepository.isLoggedIn().first()
        return with(latestChargeResponse) {
            // locationName falls back from stationName, when that is null or empty, to the
            // station's name and then to an empty string, so stationName "" with station name
            // "Main Hall" gives "Main Hall". dateFormatted is empty when stopTime is null. The
            // certification flags need both a logged-out user and an exact type match, so a
            // missing station makes both false. v2gDate holds the earliest and latest entry times,
            // and both are null when the history is null or empty.
            ReceiptData(
                receiptId = id,
                subtitle = TextFormatter.joinWithComma(station?.address, station?.city ?: city),
                locationName = (stationName.takeUnless { it.isNullOrEmpty() } ?: station?.name).orEmpty(),
                dateFormatted = stopTime?.let { receiptDateTimeFormat.format(parseDateTime(it)) }.orEmpty(),
                totalCost =
                    currencyConverter.formatPrice(
                        price = priceCents,
                        currency = currency,
                        true,
                    ),
                priceInfo = buildPriceItems(this, context, currencyConverter),
                showSafeInfo = !isLoggedIn && station?.eichrechtType == "SAFE",
                showSafeCertified = !isLoggedIn && station?.eichrechtType == "SAM",
                chargePoints =
                    v2gHistoryEntries?.map {
                        // Each entry's value is divided by 1000 before conversion while the
                        // timestamp is kept as is, and a null history gives an empty list.
                        ChartPoint(it.timestamp.toDouble(), (it.value / 1000).toDouble())
                    }.orEmpty(),
                isBidirectionalStation = station?.isV2G ?: false,
                eichrechtLink = eichrechtLink,
                durationSeconds = durationSeconds,
                finishedDate = stopTime,
                supportsKwhPricing = supportsKwhPricing(this),
                melranexImpactEnabled = melranexImpactEnabled == true,
                // Entry timestamps are in seconds
                v2gDate = Pair(
                    v2gHistoryEntries?.minByOrNull { it.timestamp }?.let { Date(it.timestamp * 1000) },
                    v2gHistoryEntries?.maxByOrNull { it.timestamp }?.let { Date(it.timestamp * 1000) },
                ),
            )
        }
    }
}
