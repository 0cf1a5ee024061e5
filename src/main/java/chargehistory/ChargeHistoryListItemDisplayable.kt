/*
 * Holds the display values for one row of the charge-history list; as a data class, its equality
 * and copy cover all thirteen constructor properties.
 */
package chargehistory

import android.graphics.drawable.Drawable

data class ChargeHistoryListItemDisplayable(
    val isLoading: Boolean,
    val stationName: String?,
    val stationAddress: String,
    val stationHomeStation: Boolean,
    val isHomeIconVisible: Boolean,
    val priceOrAwaitingMessage: String,
    val time: String,
    val power: String,
    val labelBackground: Int,
    val odometerValue: String?,
    val labelText: String,
    val labelIcon: Drawable?,
    val isCdrReceived: Boolean,
)
