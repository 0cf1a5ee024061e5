package fi.melranex.features.alravia

import fi.melranex.refactor.utils.launchInLifecycleScope
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse

class NearbyStationCallback(
    val fragment: PublicFragment
) : (StationResponse) -> Unit {

    /**
     * Each station response starts its own nearby-list setup in the fragment's lifecycle scope.
     */
    override fun invoke(response: StationResponse) {
        fragment.launchInLifecycleScope(SetupNearbyListCoroutine(fragment, response))
    }
}
