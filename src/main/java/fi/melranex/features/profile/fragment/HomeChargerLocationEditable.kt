package fi.melranex.features.profile.fragment

import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import common.StringUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import logging.logDebug
import logging.logError
import ixretra.HomeChargerLocation
import ixretra.HomeChargerUpdateRequestBody
import ixretra.UpdateCoordinates

class HomeChargerLocationEditable(val geocoder: Geocoder)
    : CoroutineLauncher by createFlowsHandler() {

    val locationHolder = HomeChargerUpdateRequestBody(
        location = HomeChargerLocation(
            coordinates = UpdateCoordinates(
                lat = null,
                lng = null
            )
        )
    )

    val zoomFlow = MutableStateFlow(DEFAULT_ZOOM)
    val selectedFlow = MutableStateFlow<String?>(locationHolder.name)
    val streetFlow = MutableStateFlow<String?>(locationHolder.location?.street)
    val cityFlow = MutableStateFlow<String?>(locationHolder.location?.city)
    /**
     * True only when name, street and city are all non-blank. It reads false until combine first
     * emits.
     */
    val chargerPersonalized = combine(selectedFlow, streetFlow, cityFlow) { selected, street, city ->
        !selected.isNullOrBlank() && !street.isNullOrBlank() && !city.isNullOrBlank()
    }.asState(false)
    /** The personalize form's save header reads the filled form under this name: it takes clicks once name, street and city are filled. */
    val editing get() = chargerPersonalized
    var currentLimit = 32

    fun updateAddressFromLatLng(latLng: LatLng?) {
        if (latLng == null) return
            // Coordinates are stored before geocoding, so they are kept even when the lookup
            // fails.
            locationHolder.location?.coordinates?.lat = latLng.latitude
            locationHolder.location?.coordinates?.lng = latLng.longitude

            val address: MutableList<Address>? = try {
                // Asks for at most one result. A null or empty list sets the city to null.
                geocoder.getFromLocation(
                    latLng.latitude,
                    latLng.longitude,
                    1
                )
            } catch (e: Exception) {
                logError("Geocoder::getFromLocation failed", e)
                // On failure, city and street keep their previous values.
                return
            }

            cityFlow.value = address?.firstOrNull()?.locality

            streetFlow.value = StringUtils.joinWithComma(
                address?.firstOrNull()?.thoroughfare,
                address?.firstOrNull()?.subThoroughfare)

            logDebug("HomeChargerLocationEditable: this location found ${address?.firstOrNull()}")
        }

    /**
     * Null unless both latitude and longitude are set.
     */
    fun getLatLng(): LatLng? = locationHolder.location?.coordinates?.let {
        LatLng(
            it.lat ?: return null,
            it.lng ?: return null
        )
    }

    fun setZoom(zoom: Int) {
        zoomFlow.value = zoom
        // The zoom flow is the limit row's value (in A): the limit picked is the one that the update sends.
        locationHolder.currentPowerLimit = zoom
    }

    fun resetLocation() {
        streetFlow.value = null
        cityFlow.value = null
        selectedFlow.value = null
        locationHolder.location?.coordinates?.lat = null
        locationHolder.location?.coordinates?.lng = null
        // Restores the defaults: limit 32, zoom 8.
        currentLimit = 32
        setZoom(DEFAULT_ZOOM)
    }

    /** The request body, the name field, the limit, and the location and reset calls under the names their callers use. */
    val updateBody get() = locationHolder
    val request get() = locationHolder
    var limit by ::currentLimit
    /** The charger's maximum current, as the current-limit slider reads it. */
    var inputState by ::currentLimit
    fun clear() = resetLocation()

    companion object {
        private const val DEFAULT_ZOOM = 8
    }
}
