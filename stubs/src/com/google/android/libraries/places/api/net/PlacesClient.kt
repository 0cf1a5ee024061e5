// Stand-in for the Places SDK's client, requests and responses (see Places.kt): predictions come from
// the platform's Geocoder, and a prediction's place id carries its coordinates ("latitude,longitude").
package com.google.android.libraries.places.api.net

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import java.util.concurrent.Executors

class PlacesClient(private val context: Context) {
    /** Up to five places whose name or address matches the query; none where the device has no geocoder. */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        Tasks.call(lookups) {
            val addresses = if (Geocoder.isPresent()) Geocoder(context).getFromLocationName(request.query, 5).orEmpty() else emptyList()
            FindAutocompletePredictionsResponse(addresses.filter { it.hasLatitude() && it.hasLongitude() }.map {
                AutocompletePrediction(
                    "${it.latitude},${it.longitude}",
                    it.featureName ?: it.getAddressLine(0).orEmpty(),
                    listOfNotNull(it.locality, it.countryName).joinToString(", "),
                )
            })
        }

    /** The place of a prediction's id; a place without a location when the id carries no coordinates. */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val coordinates = request.placeId.split(',').mapNotNull { it.toDoubleOrNull() }
        return Tasks.forResult(FetchPlaceResponse(Place(coordinates.takeIf { it.size == 2 }?.let { LatLng(it[0], it[1]) })))
    }

    private companion object {
        val lookups = Executors.newCachedThreadPool()
    }
}

class FindAutocompletePredictionsRequest private constructor(val query: String) {
    companion object {
        @JvmStatic
        fun newInstance(query: String) = FindAutocompletePredictionsRequest(query)
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    companion object {
        @JvmStatic
        fun newInstance(placeId: String, placeFields: List<Place.Field>) = FetchPlaceRequest(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)
