package fi.melranex.features.alravia

import com.google.android.gms.maps.model.LatLng

/**
 * Reloads nearby stations with false, unlike reloadSelectedCluster, which passes true.
 */
internal suspend fun PublicFragmentViewModel.setLatLngLoad(latLng: LatLng) {
    loadAndShowStationsAround(false)
}
