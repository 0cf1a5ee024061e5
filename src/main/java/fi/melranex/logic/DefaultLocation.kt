/*
 * Builds a map coordinate from optional latitude and longitude text, or null when either value is
 * missing.
 */
package fi.melranex.logic

import com.google.android.gms.maps.model.LatLng

internal fun defaultLocation(lat: String?, lon: String?): LatLng? {
    return if (lat != null && lon != null) {
        LatLng(lat.toDouble(), lon.toDouble())
    } else {
        null
    }
}
