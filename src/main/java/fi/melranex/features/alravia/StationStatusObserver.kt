/*
 * Redraws the map marker icons of stations whose status arrives in the map. For each cluster
 * marker it reads a station id, finds the matching status and the station item in the view model's
 * stationsFlow, then builds a new icon from the status code, marker title, charging state, station
 * icon and brand-hierarchy flag. Nothing happens when the cluster manager or its marker collection
 * is null.
 */
package fi.melranex.features.alravia

import app.ui.helpers.InputChecks as MarkerIconFactory
import app.serial.StationStatusDto

class StationStatusObserver(private val fragment: PublicFragment) : suspend (Map<Int, StationStatusDto>) -> Unit {
    override suspend fun invoke(data: Map<Int, StationStatusDto>) {
        val controller = fragment.clusterHelper
        // An empty status map leaves every marker unchanged.
        if (data.isNotEmpty()) {
            val markers = controller.clusterManager?.markerCollection?.markers
            if (markers != null) {
                for (marker in markers) {
                    // The marker snippet carries the station id; a null snippet is read as 0.
                    val stationId = (marker.snippet ?: "0").toInt()
                    // Matches on the id field of each value, not on the map keys.
                    val status = data.values.firstOrNull { it.id == stationId }
                    if (status != null) {
                        // Markers whose station is absent from stationsFlow are skipped.
                        val item = fragment.viewModel.stationsFlow.value.firstOrNull { it.sourceStation?.stationId == stationId } ?: continue
                        // Redraw the marker icon to reflect the station's current status
                        try {
                            val icon = MarkerIconFactory.getMarkerIcon(
                                controller.scope,
                                MarkerIconFactory.getStationStatus(status).code,
                                marker.title,
                                controller.chargingLogic.isChargingConnector(status.id),
                                item.sourceStation?.icon,
                                false,
                                item.sourceStation?.isInBrandHierarchy
                            )
                            marker.setIcon(icon.first)
                            // Horizontally centred; the vertical anchor comes from the second
                            // element of the icon pair.
                            marker.setAnchor(0.5f, icon.second)
                        } catch (e: Error) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
