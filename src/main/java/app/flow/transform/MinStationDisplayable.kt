/*
 * Groups display values for one station: coordinates, name, address, distance, optional label
 * styling and text, and its EvseDisplayable2 rows.
 */
package app.flow.transform

import android.graphics.drawable.Drawable

data class MinStationDisplayable(
    val latitude: Double?,
    val longitude: Double?,
    val stationName: String,
    val stationAddress: String,
    val distance: String?,
    val labelVisible: Boolean,
    val labelBackgroundColor: Drawable?,
    val labelTextColor: Int?,
    val labelIcon: Drawable?,
    val labelText: String?,
    val evses: List<EvseDisplayable2>
)
