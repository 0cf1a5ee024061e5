// Stand-in for the Places SDK's client, requests and responses (see Places.kt): it knows only the places that a
// test adds (addPlace); a search finds those whose name holds the typed text, and a place it doesn't know comes back
// without a location.
package com.google.android.libraries.places.api.net

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place

class PlacesClient(context: Context) {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        Tasks.forResult(FindAutocompletePredictionsResponse(
            places.values.map { it.first }.filter { it.getPrimaryText(null).contains(request.query, true) }))

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        Tasks.forResult(FetchPlaceResponse(Place(places[request.placeId]?.second)))

    companion object {
        private val places = LinkedHashMap<String, Pair<AutocompletePrediction, LatLng>>()

        /** Test hook: a place that searches can find, by its name, with the town and country and where it lies. */
        @JvmStatic
        fun addPlace(placeId: String, name: String, area: String, location: LatLng) {
            places[placeId] = AutocompletePrediction(placeId, name, area) to location
        }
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
