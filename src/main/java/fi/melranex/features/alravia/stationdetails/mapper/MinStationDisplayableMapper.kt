/*
 * Turns a station response from the network into the compact display model used for station
 * details, combining user settings and the last known location read from preference flows. `map`
 * filters and groups the station's connectors into at most a few summary entries, picks one label
 * style (V2G first, then roaming, else none) and formats name, address and distance. `mapList`
 * applies `map` to each station and pairs every result with its source response.
 */
package fi.melranex.features.alravia.stationdetails.mapper

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.e_2
import app.flow.transform.EvseDisplayable2
import app.flow.transform.MinStationDisplayable
import fi.melranex.R
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.v2g.V2gLogic
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import app.ui.helpers.DistanceFormatter
import app.ui.helpers.InputChecks
import app.ui.helpers.toLatLng
import kotlinx.coroutines.flow.first
import app.stations.ConnectorAvailabilityPredicate

class MinStationDisplayableMapper(
    private val context: Context,
    private val store: UserPreferencesFlows,
    private val v2gLogic: V2gLogic,
    private val distanceFormatter: DistanceFormatter
) {

    /**
     * Suspends until the user-settings flow and, later, the last-known-location flow each emit
     * once, so both values are read fresh on every call.
     */
    suspend fun map(station: StationResponse, isRoamingAvailable: Boolean): MinStationDisplayable {
        val userPreferences = store.userSettings.first()

        // Connectors grouped by type and power, at most six groups
        val connectors = station.evses
            .flatMap { evse -> evse.connectors }
            .asSequence()
            .filter(ConnectorAvailabilityPredicate(isRoamingAvailable, userPreferences))
            .filter { connector -> connector.maxKw > 0 }
            .groupBy { connector -> connector.type to connector.maxKw }
            .map { (connectorType, connector) ->
                connector
                    .map { it.maxKw }
                    .maxOrNull()
                    .let { maxKw -> Triple(connectorType, maxKw ?: 0.0, connector.size) }
            }
            .sortedWith { (_, _, count1), (_, _, count2) -> count1.compareTo(count2) }
            .take(6)
            .map { meta ->
            val formattedKw = InputChecks.formatDecimal(meta.second)
            val icon = e_2.s(context, meta.first.first)
            EvseDisplayable2(
                kwhMaxString = formattedKw,
                connectorType = icon,
                kWhMax = meta.second,
                connectorSize = meta.third
            )
        }
            .toList()

        // V2G label only when the user has V2G enabled
        val isV2g = station.isV2G == true && v2gLogic.isV2gEnabled()

        // Roaming labels depend on both a resource flag and the provider check, so the feature can
        // be turned off per build or configuration without code changes.
        val showRoamingLabel = context.resources.getBoolean(R.bool.show_roaming_labels) &&
                InputChecks.isRoamingProvider(station.provider)

        // Each of the four label `when` blocks checks V2G before roaming, so a station that
        // qualifies for both gets only the V2G style; with neither, the label gets transparent
        // colours, no icon and empty text.
        val labelBackground = when {
            isV2g -> ContextCompat.getDrawable(context, R.color.valta_chip_bg)
            showRoamingLabel -> ContextCompat.getDrawable(context, R.color.roaming_chip_bg)
            else -> ContextCompat.getDrawable(context, android.R.color.transparent)
        }

        val labelTextColor = when {
            isV2g -> ContextCompat.getColor(context, R.color.valta_chip_text)
            showRoamingLabel -> ContextCompat.getColor(context, R.color.roaming_chip_text)
            else -> ContextCompat.getColor(context, android.R.color.transparent)
        }

        val labelIcon =
            when {
                isV2g -> ResourcesCompat.getDrawable(context.resources, R.drawable.ic_valta_label_icon, null)
                showRoamingLabel -> ResourcesCompat.getDrawable(context.resources, R.drawable.roaming_station_icon, null)
                else -> null
            }

        val stationLabel =
            when {
                isV2g -> context.getString(R.string.valta_station_label)
                showRoamingLabel -> context.getString(R.string.roaming_icon_label)
                else -> ""
            }

        return MinStationDisplayable(
            latitude = station.latitude,
            longitude = station.longitude,
            stationName = station.name ?: "",
            stationAddress = InputChecks.joinWithComma(
                station.address,
                station.city
            ),
            distance = distanceFormatter.formatDistance(
                startPoint = station.toLatLng(),
                endPoint = store.lastKnownLocation.first()
            ),
            labelVisible = isV2g || showRoamingLabel,
            labelBackgroundColor = labelBackground,
            labelTextColor = labelTextColor,
            labelIcon = labelIcon,
            labelText = stationLabel,
            evses = connectors
        )
    }

    /**
     * Stations are mapped one after another, and each call re-reads both preference flows.
     */
    suspend fun mapList(stations: List<StationResponse>, isRoamingAvailable: Boolean): List<Pair<StationResponse, MinStationDisplayable>> {
        return stations.map { station ->
            station to map(station, isRoamingAvailable)
        }
    }
}
