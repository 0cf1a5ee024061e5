package fi.melranex.features.alravia

import fi.melranex.refactor.utils.launchInLifecycleScope
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse

class NearbyStationCallback(
    val fragment: PublicFragment
) : (StationResponse) -> Unit {

    /**
     * A tapped station of the nearby list opens its details, in the fragment's lifecycle scope.
     */
    override fun invoke(response: StationResponse) {
        fragment.launchInLifecycleScope { fragment.viewModel.showStationDetails(response) }
    }
}
