// Stand-in for the Places SDK (com.google.android.libraries.places), whose place-search server can't be
// had: a client that looks places up through the platform's Geocoder. Only the members the search screen calls.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    @JvmStatic
    fun createClient(context: Context) = PlacesClient(context.applicationContext)
}
