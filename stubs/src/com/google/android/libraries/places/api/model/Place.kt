// Stand-in for the Places SDK's place and prediction models (see Places.kt).
package com.google.android.libraries.places.api.model

import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng

class Place(val location: LatLng?) {
    enum class Field { LOCATION }
}

class AutocompletePrediction(val placeId: String, private val primaryText: String, private val secondaryText: String) {
    /** The place's name; the stand-in marks no matched part, so [style] is unused. */
    fun getPrimaryText(style: CharacterStyle?): CharSequence = primaryText

    /** The place's town and country. */
    fun getSecondaryText(style: CharacterStyle?): CharSequence = secondaryText
}
