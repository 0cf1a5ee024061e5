/*
 * A suspend function object that opens a navigation app at its stored coordinates through the
 * adapter's navigate helper. The scope argument is ignored.
 */
package fi.melranex.features.alravia.stationdetails.adapter

import app.adapter.StationListAdapter
import kotlinx.coroutines.CoroutineScope

internal class OpenNavigationAction(
    private val mapContainer: StationListAdapter,
    private val latitude: Double,
    private val longitude: Double
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mapContainer.navigate.openNavigationApp(
            latitude = latitude,
            longitude = longitude
        )
    }
}
