package fi.melranex.features.alravia

import app.alravia.Search
import com.google.android.gms.maps.model.LatLng

/**
 * Centres the search on [latLng] and reloads nearby stations with false, unlike reloadSelectedCluster,
 * which passes true.
 */
internal suspend fun PublicFragmentViewModel.setLatLngLoad(latLng: LatLng) {
    connectionState.value = Search(latLng)
    loadAndShowStationsAround(false)
}
