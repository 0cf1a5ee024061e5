/*
 * Turns stored latitude and longitude strings into a LatLng, or null if either is absent.
 */
package fi.melranex.data.local

import com.google.android.gms.maps.model.LatLng

internal class LastKnownLocationTransform {
    suspend operator fun invoke(latitude: String?, longitude: String?): LatLng? {
        return if (latitude != null && longitude != null) {
            LatLng(latitude.toDouble(), longitude.toDouble())
        } else {
            null
        }
    }
}
