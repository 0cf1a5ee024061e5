/*
 * Stores a picked map position as the address, then closes the current screen; the close runs only
 * after the address update returns.
 */
package fi.melranex.features.profile.fragment

import chargehistory.HomeEditChooseLocationViewModel
import com.google.android.gms.maps.model.LatLng

@JvmInline
internal value class HomeEditChooseLocationSetLocation(
    private val viewModel: HomeEditChooseLocationViewModel
) {
    suspend operator fun invoke(location: LatLng?) {
        viewModel.chargerLocation.sessionRepository
            .updateAddressFromLatLng(location)
        viewModel.navigator.closeCurrentNow()
    }
}
