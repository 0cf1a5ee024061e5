package fi.melranex.features.alravia

import markericons.MarkerIconFactory
import app.serial.StationStatusDto

class StationStatusObserver(private val fragment: PublicFragment) : suspend (Map<Int, StationStatusDto>) -> Unit {
    override suspend fun invoke(data: Map<Int, StationStatusDto>) {
        val controller = fragment.clusterController
        // An empty status map leaves every marker unchanged.
        if (data.isNotEmpty()) {
            val markers = controller.clusterManager?.markerCollection?.markers
            if (markers != null) {
                for (marker in markers) {
                    // A marker with no value is treated as station 0. A non-numeric value throws
                    // NumberFormatException, which nothing here catches.
                    val stationId = (marker.c() ?: "0").toInt()
                    // Matches on the stationId field of each value, not on the map keys.
                    val status = data.values.firstOrNull { it.stationId == stationId }
                    if (status != null) {
                        // A status with no matching cluster item skips that marker.
                        val item = controller.items.value.firstOrNull { it.station?.id == stationId } ?: continue
                        // Redraw the marker icon to reflect the station's current status
                        try {
                            val icon = MarkerIconFactory.createIcon(
                                controller.iconResources,
                                MarkerIconFactory.statusOf(status).code,
                                marker.b(),
                                controller.favorites.isFavorite(status.stationId),
                                item.station?.maxPower,
                                false,
                                item.station?.hasDc
                            )
                            marker.setIcon(icon.first)
                            marker.d(icon.second)
                        } catch (e: Error) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
