// Stand-in for the Places SDK (com.google.android.libraries.places), whose place-search server can't be
// had: a plain client that lets the search screen run. Only the members the search screen calls.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    @JvmStatic
    fun createClient(context: Context) = PlacesClient(context.applicationContext)
}
