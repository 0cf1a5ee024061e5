/*
 * Drives a Google map that shows charging stations as clusters, keeping the user's last camera
 * position in stored preferences. Once setupMap has wired the cluster manager to the map, a tapped
 * cluster zooms in through applyClusterZoom, a tapped station is emitted on clusterClicks, and
 * each camera stop emits the visible region on clusters. Every camera move goes through
 * moveCameraToLocation, which first writes position and zoom into the stored map state and only
 * then animates the map. Camera moves work only after setupMap has set map; before that, they
 * still update the stored state.
 */
package fi.melranex.features.alravia.clustor

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import extensions.launch
import fi.melranex.R
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.logic.DefaultLocationLogic
import fi.melranex.logic.charging.ChargeLogic
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import app.map.StationClusterItem as ChargerClusterItem
import app.map.MapState
import app.map.MapViewport
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import app.map.MapBlockCache as MapStateHandler
import app.ui.helpers.BrandResources
import app.map.StationClusterAlgorithm
import app.map.StationClusterRenderer

class PublicFragmentGoogleMapHelper(
    private val context: Context,
    internal val chargingLogic: ChargeLogic,
    private val userLogic: DefaultLocationLogic,
    private val mapState: MapStateHandler,
    internal val scope: BrandResources,
    internal val localStore: UserPreferencesFlows
) : CoroutineLauncher by createFlowsHandler() {

    companion object {
        /**
         * Zoom used by the camera when a move gives no zoom, and always by moveCameraToMyLocation.
         */
        private const val DEFAULT_MARKER_ZOOM = 14

        fun applyClusterZoom(
            googleMap: GoogleMap,
            PublicFragmentGoogleMapHelper: PublicFragmentGoogleMapHelper,
            cluster: Cluster<ChargerClusterItem>?,
        ) {
            // A cluster without a position, items, or a source cluster on its first item is
            // ignored, so the camera stays put.
            val zoomToPosition = cluster?.position ?: return
            val firstCharger = cluster.items.firstOrNull() ?: return
            val clusterPoint = firstCharger.sourceCluster ?: return

            // The subtraction reduces to zoomToBreak itself; with zoomToBreak 11 on a map whose
            // zoom runs 2..21, 11 / 22 * 19 + 2 = 11.5, rounded up to 12.
            val defaultZoom = 22.0
            // The target is the block zoom (0..22) at which the cluster breaks into its stations.
            var clusterRadius = defaultZoom - (defaultZoom - clusterPoint.zoomToBreak)

            // Scale the cluster level into the zoom range of the map
            clusterRadius = ceil(
                clusterRadius / defaultZoom * (googleMap.maxZoomLevel - googleMap.minZoomLevel) + googleMap.minZoomLevel
            )

            // This is to ensure that the zoom is only increased, and not decreased.
            val currentZoom = googleMap.cameraPosition.zoom.toDouble()
            // With the example above, a camera already at zoom 14 keeps its zoom and does not move
            // at all.
            if (clusterRadius < currentZoom) return

            // When the target equals the current zoom, one more level is added so a tap still
            // zooms in, e.g. 12 becomes 13.
            if (clusterRadius == currentZoom) {
                clusterRadius += 1.0
            }

            // The move suspends on the preference store, so it runs on the helper's own launcher
            // and this function returns at once.
            PublicFragmentGoogleMapHelper.launch {
                PublicFragmentGoogleMapHelper.moveCameraToLocation(
                    zoomToPosition,
                    clusterRadius.toFloat()
                )
            }
        }
    }

    /**
     * Null until setupMap runs.
     */
    var map: GoogleMap? = null
    var marker: Marker? = null

    var clusterManager: ClusterManager<ChargerClusterItem>? = null

    /** Each stop of the camera, as the visible region whose map blocks are to be drawn. */
    val clusters = MutableSharedFlow<MapViewport>(extraBufferCapacity = 1)

    /** The stations whose marker was tapped. */
    val clusterClicks = MutableSharedFlow<StationResponse>(extraBufferCapacity = 1)

    /**
     * Takes the map once it is ready: its markers are clustered, a tapped cluster zooms in, a tapped
     * station is handed on, and the camera goes back to where the user last looked.
     */
    suspend fun setupMap(googleMap: GoogleMap) {
        map = googleMap
        // A new manager is built on each call, and the camera-idle and marker-click listeners are
        // replaced to use it.
        val manager = ClusterManager<ChargerClusterItem>(context, googleMap)
        // The backend's blocks come clustered: each item is drawn as its own cluster, with the app's icons.
        manager.algorithm = StationClusterAlgorithm()
        manager.renderer = StationClusterRenderer(context, scope, chargingLogic, googleMap, manager) { }
        // Returning true from both click listeners marks the tap as handled by the cluster
        // manager.
        manager.setOnClusterClickListener { cluster ->
            applyClusterZoom(googleMap, this, cluster)
            true
        }
        manager.setOnClusterItemClickListener { item ->
            item.sourceStation?.let { clusterClicks.tryEmit(it) }
            true
        }
        // Marker taps must reach the manager, or neither click listener above would ever fire.
        googleMap.setOnMarkerClickListener(manager)
        // The manager reclusters for the new view first, then the idle work runs, then the
        // viewport is emitted; with a one-slot buffer, a viewport is dropped while an earlier one
        // is still unread by a subscriber.
        googleMap.setOnCameraIdleListener {
            manager.onCameraIdle()
            onCameraIdle()
            clusters.tryEmit(MapViewport(googleMap))
        }
        clusterManager = manager
        // Restores the stored camera, which falls back to the default location when no position is
        // stored.
        moveCameraToLastMapState()
    }
    // **************** SEARCH CALLBACK ******************

    suspend fun addSearchMarkerAndMoveCameraToIt(position: LatLng) {
        // Without a map no marker is added, but the camera state is still stored below.
        map?.let {
            // Default marker
            marker?.remove()
            val markerOpt = MarkerOptions().apply {
                position(position)
                icon(BitmapDescriptorFactory.fromResource(R.drawable.location_point_62dp))
                // The anchor puts the bottom centre of the pin icon on the searched point.
                anchor(0.5f, 1f)
            }
            marker = it.addMarker(markerOpt)
        }

        // Move camera, disable map scrolling until reset
        moveCameraToLocationAndStopFollowing(position)
        // Scrolling is turned off after the move is started, so the user cannot drag the map away
        // from the result.
        map?.uiSettings?.isScrollGesturesEnabled = false
    }

    suspend fun closeSearch() {
        // Move back to the last map state
        moveCameraToLastMapState()

        // The marker goes away after the camera move back is started.
        marker?.remove()
    }

    // ********************* CAMERA HANDLING **********************

    internal val cameraEvents: MutableSharedFlow<Any?> = MutableSharedFlow()
    /**
     * Holds a list of cluster items; resetMapEventState empties it.
     */
    private val searchState: MutableStateFlow<List<ChargerClusterItem>> = MutableStateFlow(emptyList())

    suspend fun getLastUserLocation(): LatLng? {
        // A stored last location wins; otherwise the default location is used, which can also be
        // null.
        val maybeCachedPosition = localStore.lastKnownLocation.first()

        return maybeCachedPosition
            ?: userLogic.defaultLocation().first()
    }

    suspend fun moveCameraToMapState(state: MapState) {
        val lat = state.positionLat
        val lng = state.positionLng

        // If either coordinate is missing, the default location is used; if that is null too,
        // nothing is stored and the camera does not move.
        val coords = if (lat == null || lng == null) {
            userLogic.defaultLocation().first()
        } else {
            LatLng(lat, lng)
        } ?: return

        moveCameraToLocation(coords, state.zoomLevel)
    }

    suspend fun moveCameraToLastMapState() {
        moveCameraToMapState(localStore.lastMapState.first())
    }

    suspend fun moveCameraToLocation(
        coordinates: LatLng,
        zoom: Float? = null,
        durationMs: Int? = null
    ) {
        // Store the new position before moving the camera
        val previousMapState = localStore.lastMapState.first()

        // The stored zoom falls back to the previous state's zoom when none is given.
        localStore.setLastMapState(
            previousMapState.copy(
                positionLat = coordinates.latitude,
                positionLng = coordinates.longitude,
                zoomLevel = zoom ?: previousMapState.zoomLevel
            )
        )

        // Storing happens before this check, so the state is saved even when no map is set.
        val goog = map ?: return
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            coordinates,
            zoom ?: DEFAULT_MARKER_ZOOM.toFloat()
        )
        // Without a duration the map's own default animation time applies.
        if (durationMs == null) {
            goog.animateCamera(cameraUpdate)
        } else {
            goog.animateCamera(cameraUpdate, durationMs, null)
        }
    }

    suspend fun moveCameraToLocationAndStopFollowing(coordinates: LatLng) {
        val previousMapState = localStore.lastMapState.first()

        // The flag is cleared before the move, so the move's own copy of the state keeps it
        // cleared.
        localStore.setLastMapState(previousMapState.copy(isFollowingUserLocation = false))

        moveCameraToLocation(coordinates)
    }

    suspend fun moveCameraToMyLocation() {
        val lastKnownLocation = localStore.lastKnownLocation.first()
        val previousMapState = localStore.lastMapState.first()

        // Ensure we follow user (disable camera lock) and zoom to default zoom level

        val updatedState = MapState(
            isFollowingUserLocation = true,
            positionLat = lastKnownLocation?.latitude ?: previousMapState.positionLat,
            positionLng = lastKnownLocation?.longitude ?: previousMapState.positionLng,
            zoomLevel = DEFAULT_MARKER_ZOOM.toFloat()
        )

        // Only the flag is stored here; the position and a zoom of 14 are stored by the move that
        // follows.
        localStore.setLastMapState(previousMapState.copy(isFollowingUserLocation = true))
        moveCameraToMapState(updatedState)
    }

    suspend fun moveMapToDefaultLocation() {
        val defaultLocation = getLastUserLocation()

        // The stored zoom is kept, while the position comes from the last user location when one
        // exists.
        val previousMapState = localStore.lastMapState.first()
        moveCameraToMapState(
            previousMapState.copy(
                isFollowingUserLocation = true,
                positionLat = defaultLocation?.latitude ?: previousMapState.positionLat,
                positionLng = defaultLocation?.longitude ?: previousMapState.positionLng
            )
        )
    }

    fun onCameraIdle() {
        // cameraIdleUpdate runs before the event, so subscribers to cameraEvents see its result;
        // emit waits until every current subscriber has taken the event.
        launch {
            cameraIdleUpdate()
            cameraEvents.emit(Unit)
        }
    }

    fun resetMapEventState() {
        launch {
            // Set inside a coroutine, so the list is empty only once that coroutine has run.
            searchState.value = emptyList()
        }
    }

    suspend fun setFollowingUserLocation() {
        // Stores the following flag as false and leaves the camera where it is.
        val previousMapState = localStore.lastMapState.first()
        localStore.setLastMapState(
            previousMapState.copy(
                isFollowingUserLocation = false
            )
        )
    }
}
