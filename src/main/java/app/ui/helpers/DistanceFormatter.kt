package app.ui.helpers

import com.google.android.gms.maps.model.LatLng
import fi.melranex.R
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * DistanceFormatter - A utility class that formats distances:
 *
 * 1. up to 20 m -> "nearby"
 * 2. below 200 m -> round to nearest 10 m
 * 3. 200 m up to 1 km -> round to nearest 50 m
 * 4. 1 km up to 10 km -> kilometres with decimals
 * 5. 10 km or more -> whole kilometres
 *
 * Numbers are formatted with the default locale.
 */
class DistanceFormatter(
    private val resources: BrandResources,
) {

    /**
     * Formats the distance between two coordinates.
     *
     * @param startPoint The starting location
     * @param endPoint   The ending location to calculate distance to
     * @return           Formatted distance string, or null (no distance shown) when a point is missing
     */
    fun formatDistance(startPoint: LatLng?, endPoint: LatLng?): String? {
        if (startPoint == null || endPoint == null) return null
        val distanceInMeters = calculateDistance(startPoint, endPoint)
        // Truncation means 20.9 m becomes 20 and still counts as nearby.
        val distanceInMetersInt = distanceInMeters.toInt()
        val distanceInKm = (distanceInMetersInt.toFloat() / 1000).toDouble()

        return when {
            // Up to 20 m: show "nearby"
            distanceInMetersInt <= 20 -> {
                resources.getResourceString(R.string.distance_nearby)
            }

            // 10 km or more: whole kilometres
            distanceInKm >= 10.00 -> {
                // Kilometres are truncated before rounding, so 12.9 km shows as 12.
                return String.format(
                    resources.getResourceString(R.string.distance_km_rounded),
                    Math.round(distanceInKm.toInt().toFloat() / 1)
                )
            }

            // Between 1 km and 10 km: kilometres with decimals
            distanceInKm >= 1.0 -> {
                // Whole metres are shown in km, e.g. 1234.7 m becomes 1.234 before the resource
                // format applies.
                return String.format(
                    resources.getResourceString(R.string.distance_km),
                    distanceInKm
                )
            }

            // Between 0.2 km and 1 km, round to nearest 50 meters
            distanceInMetersInt >= 200 -> { // 200 meters = 0.2 km
                val roundedMeters = (distanceInMetersInt.toFloat() / 50).roundToInt() * 50
                String.format(
                    resources.getResourceString(R.string.distance_meters),
                    roundedMeters
                )
            }

            // Between 0.02 km and 0.2 km, round to nearest 10 meters
            else -> {
                // This covers 21 to 199 m; 195 rounds up to 200 and 24 rounds down to 20.
                val roundedMeters = (distanceInMetersInt.toFloat() / 10).roundToInt() * 10
                String.format(
                    resources.getResourceString(R.string.distance_meters),
                    roundedMeters
                )
            }
        }
    }

    fun haversineDistance(begin: LatLng?, end: LatLng?): Double = calculateDistance(begin, end)

    companion object {
        /**
         * Calculates the distance between two LatLng points using the Haversine formula.
         * This formula calculates the great-circle distance between two points on a sphere
         * given their longitudes and latitudes.
         *
         * @param start LatLng of the starting point
         * @param end   LatLng of the ending point
         * @return      Distance in meters, or Double.MAX_VALUE when a point is missing
         */
        fun calculateDistance(start: LatLng?, end: LatLng?): Double {
            if (start == null) return Double.MAX_VALUE
            if (end == null) return Double.MAX_VALUE

            // Using a spherical mean radius makes the result approximate relative to the real
            // ellipsoid.
            val r = 6371000.0 // Radius of Earth in meters
            val degreesToRadians = Math.PI / 180

            // Convert latitudes from degrees to radians
            val lat1 = start.latitude * degreesToRadians
            val lat2 = end.latitude * degreesToRadians

            // Calculate differences in radians
            val dLat = (end.latitude - start.latitude) * degreesToRadians
            val dLon = (end.longitude - start.longitude) * degreesToRadians

            // Haversine formula
            val a = sin(dLat / 2) * sin(dLat / 2) +
                    cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))

            return r * c
        }
    }
}
