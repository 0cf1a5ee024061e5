/*
 * Tests whether a station connector passes the user's socket-type filter.
 */
package app.stations

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import model.UserSettings

internal class ConnectorAvailabilityPredicate(
    private val enabled: Boolean,
    private val availability: UserSettings
) : (StationResponse.Evse.Connector) -> Boolean {

    /**
     * When disabled, or when the type has no entry in the map, the connector counts as a match.
     */
    override fun invoke(connector: StationResponse.Evse.Connector) =
        if (enabled) availability.filterSocketTypes[connector.type] ?: true else true

}
