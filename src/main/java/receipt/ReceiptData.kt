package receipt

import chart.ChartPoint
import java.util.Date
import pricing.PriceItem

/** What the receipt screen shows of a finished charge, as ReceiptDisplayableMapper builds it. */
data class ReceiptData(
    val receiptId: Int,
    val subtitle: String,
    val locationName: String,
    val dateFormatted: String,
    val totalCost: String,
    val priceInfo: List<PriceItem>,
    val showSafeInfo: Boolean,
    val showSafeCertified: Boolean,
    val chargePoints: List<ChartPoint>,
    val isBidirectionalStation: Boolean,
    val eichrechtLink: String?,
    val durationSeconds: Int,
    val finishedDate: String?,
    val supportsKwhPricing: Boolean,
    val melranexImpactEnabled: Boolean,
    val v2gDate: Pair<Date?, Date?>,
) {
    /** The calibration-law (Eichrecht) document's path. */
    val path: String? get() = eichrechtLink

    fun learnMelranexImpact(): Boolean = melranexImpactEnabled

    /** The odometer note is offered for every receipt while the setting is on. */
    fun odometerEnabled(enabled: Boolean): Boolean = enabled
}
