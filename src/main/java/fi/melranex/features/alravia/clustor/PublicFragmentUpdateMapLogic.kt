/*
 * Builds map block queries and cluster zoom levels for the station map, and publishes the results
 * through state flows. updateMap is the entry point: it computes a cluster zoom with
 * calculateZoom, drops repeat or too-frequent requests under a lock, then builds a tile range with
 * mapBlockRange and a filter with mapBlocksFiltersGet and passes both to updateMapBlocks.
 * requestId is bumped for each accepted request, so only the newest one publishes items and starts
 * status requests. Status polling keeps at most one job, held in statusRequestJob.
 */
package fi.melranex.features.alravia.clustor

import android.content.Context
import android.util.LruCache
import clustering.ClusterProperties
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.compat.AccountSettingsStore
import fi.melranex.R
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import app.ui.helpers.DistanceFormatter
import app.ui.helpers.InputChecks
import app.json.JsonParserImpl
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import app.map.BlockCache
import app.map.MapUpdateExceptionHandler
import app.map.MapViewport
import app.mapblocks.MapBlockFilter
import app.mapblocks.MapBlockKeyRange
import app.map.StationClusterItem
import app.serial.StationStatusDto
import station.StationRefreshUseCase

class PublicFragmentUpdateMapLogic(
    private val localDataStore: UserPreferencesFlows,
    internal val authRepository: IsLoggedInUseCase,
    internal val settingsRepository: JsonParserImpl,
    private val context: Context,
    private val profileLogic: AccountInfoLogic,
    private val geoHelper: DistanceFormatter,
    internal val mapFilters: StationRefreshUseCase,
    internal val analytics: AccountSettingsStore
) : CoroutineLauncher by createFlowsHandler() {
    /**
     * Set to true while an accepted updateMap request runs, and reset in a finally block.
     */
    internal val isLoading = MutableStateFlow(false)
    val items = MutableStateFlow<List<Any>>(emptyList())
    val selectedProviders = MutableStateFlow<Set<String>>(emptySet())
    val filterStates = HashMap<Double, LruCache<String, BlockCache>>()
    internal var query: String = ""
    internal var lastZoom: Float? = null
    @Volatile
    var requestId = 0L
    internal var lastRequestTime = 0L
    internal var visibleBounds: LatLngBounds? = null
    private var statusRequestJob: Job? = null
    val stationStatuses = MutableStateFlow<Map<Int, StationStatusDto>>(emptyMap())

    suspend fun mapBlocksFiltersGet(): MapBlockFilter = localDataStore.userSettings.first().let { settings ->
        // Only the selected socket types are sent, and only when not all of them are selected
        val socketTypes = settings.filterSocketTypes.takeUnless { it.values.all { it } }?.filterValues { it }?.keys?.toList()

        // "Melranex" is always included. Roaming providers are added when the setting is true, or
        // when the resource default is true and the setting is null, and only if the dormant flag
        // is false.
        val blockTypes = mutableListOf("Melranex").apply {
            if ((settings.filterShowRoamingStations
                    ?: context.resources.getBoolean(R.bool.filter_show_roaming_stations_default)) &&
                !context.resources.getBoolean(R.bool.product_data_update_dormant)
            ) {
                add("Hubject")
                add("OCPI")
            }
            if (settings.filterShowThirdParty) {
                add("Poi")
            }
        }

        val minRadius = getClusterRadius(settings.filterPowerMinimum, true)
        val maxRadius = getClusterRadius(settings.filterPowerMaximum, false)

        MapBlockFilter(
            evseConnectorTypes = socketTypes,
            evseProviders = ArrayList(blockTypes),
            evseConnectorMaxKwMin = minRadius,
            evseConnectorMaxKwMax = maxRadius,
            evseFreeForAll = settings.filterFreeForAllStations
        )
    }

    /**
     * Maps a power slider step to a kW bound. Step 5 is open-ended: as a minimum it means 175 kW,
     * and as a maximum it means 999 kW. Any step outside 0 to 5 gives null, for example a maximum
     * of 7.
     */
    private fun getClusterRadius(value: Int, isMin: Boolean): Double? {
        return when (value) {
            0 -> 0.0
            1 -> 11.0
            2 -> 20.0
            3 -> 50.0
            4 -> 100.0
            5 -> if (isMin) 175.0 else 999.0
            else -> null
        }
    }

    /**
     * With adjust true, the range grows by one tile on every side. For example, tile latitudes 10
     * and 12 become 9 to 13. The longitude bounds come from the opposite corners to the latitude
     * bounds.
     */
    fun mapBlockRange(corner1: LatLng, corner2: LatLng, zoom: Double, adjust: Boolean): MapBlockKeyRange {
        val startTile = InputChecks.toTile(corner1, zoom)
        val endTile = InputChecks.toTile(corner2, zoom)

        val adjustment = if (adjust) 1 else 0

        return MapBlockKeyRange(
            indexLatMin = startTile.indexLatitude - adjustment,
            indexLatMax = endTile.indexLatitude + adjustment,
            indexLngMin = endTile.indexLongitude - adjustment,
            indexLngMax = startTile.indexLongitude + adjustment,
            zoomLevel = zoom,
            isForDisplay = adjust
        )
    }

    fun startStatusRequests(notClusteredItems: List<Any>) {
        // The new job is launched before the old one is cancelled. The three-argument call
        // resolves to another startStatusRequests overload, not to this method.
        val job = launchJob {
            startStatusRequests(this@PublicFragmentUpdateMapLogic, notClusteredItems.filterIsInstance<StationClusterItem>(), this)
        }
        statusRequestJob?.cancel()
        statusRequestJob = job
    }

    fun updateMap(
        zoomArea: MapViewport,
        forceRefresh: Boolean
    ) {
        launchJob(Dispatchers.Default + MapUpdateExceptionHandler(CoroutineExceptionHandler)) {
            val clusterZoom = calculateZoom(viewport = zoomArea).toFloat()

            val currentRequestId = synchronized(this@PublicFragmentUpdateMapLogic) {
                val lastUpdatedArea = visibleBounds
                // Skips the request when the new viewport lies inside the last fetched bounds at
                // the same cluster zoom, unless forceRefresh is set.
                if (lastUpdatedArea?.contains(zoomArea.northeast) == true &&
                    lastUpdatedArea.contains(zoomArea.southwest) &&
                    lastZoom == clusterZoom && !forceRefresh
                ) {
                    return@launchJob
                }

                val bounds = LatLngBounds(zoomArea.southwest, zoomArea.northeast)
                val currentTime = System.currentTimeMillis()
                // Drops any request that arrives within 500 ms of the last accepted one.
                if (currentTime - lastRequestTime < 500) return@launchJob
                lastRequestTime = currentTime
                // Bounds and zoom are stored after the throttle check, so a dropped request does
                // not count as the last fetched area.
                visibleBounds = bounds
                lastZoom = clusterZoom
                ++requestId
            }

            isLoading.update { true }

            try {
                // Within half a level of maxZoom, the range is built without the extra tile
                // border.
                val isLowZoom = abs(zoomArea.zoom - zoomArea.maxZoom) < 0.5

                val range = mapBlockRange(
                    corner1 = zoomArea.northeast,
                    corner2 = zoomArea.southwest,
                    zoom = clusterZoom.toDouble(),
                    adjust = !isLowZoom
                )

                val mapFilterData = mapBlocksFiltersGet()

                updateMapBlocks(range.zoomLevel, currentRequestId, zoomArea.northeast, zoomArea.southwest, zoomArea, this@PublicFragmentUpdateMapLogic, mapFilterData, query)
                val stations = items.value

                // A newer updateMap may have raised requestId while this one was loading. In that
                // case, this request's result is not published.
                if (currentRequestId == requestId) {
                    items.value = stations
                    startStatusRequests(stations)
                }
            } finally {
                isLoading.update { false }
            }
        }
    }

    fun calculateZoom(viewport: MapViewport): Double {

        val maxZoom = viewport.northeast
        // These screen-pixel deltas are divided by display density below, so the diagonal is
        // density-independent.
        val threshold = viewport.northeastPoint.x.toDouble() - viewport.southwestPoint.x
        val threshold1 = viewport.northeastPoint.y.toDouble() - viewport.southwestPoint.y

        val densityWidth = abs(threshold.div(context.resources.displayMetrics.density)).pow(2).plus(
            abs(threshold1).div(context.resources.displayMetrics.density).pow(2)
        )

        val diagonalPixels = sqrt(densityWidth)
        val diagonalKm = diagonalPixels / 160.0 * 2.54

        val maxMeters = geoHelper.haversineDistance(
            begin = maxZoom,
            end = viewport.southwest
        )

        // ClusterProperties.zoomLevel cancels out of ratio1 / ratio2, leaving log2(maxMeters /
        // diagonalKm). For example, a ratio of 16 gives 4, and round(4.3) returns 4.
        val scaleFactor = ln(maxMeters / diagonalKm)
        val ratio1 = scaleFactor / ClusterProperties.zoomLevel
        val ratio2 = ln(2.0) / ClusterProperties.zoomLevel
        val zoomRatio = ratio1 / ratio2
        val adjustedZoom = zoomRatio - 1.0 + 1.0

        val threshold3 = abs(viewport.zoom - viewport.maxZoom)

        // Returns 0 near the maximum zoom or when the log value is below 1.5. Otherwise it rounds
        // after adding 0.3, so 4.2 becomes 5.
        return when {
            threshold3 < 0.5 -> 0.0
            adjustedZoom < 1.5 -> 0.0
            else -> round(adjustedZoom + 0.3)
        }
    }
}
