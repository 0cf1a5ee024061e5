/*
 * When a reservations list arrives, reloads full details for the station held in
 * stationDisplayableFlow on the default dispatcher, then publishes both the raw details and the
 * mapped displayable. The list itself is never read; it only triggers the reload.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import app.reservation.data.Reservation

class StationDetailViewModelOnCreate2(
    private val `$this_onCreate`: StationDetailViewModel,
) : suspend (List<Reservation>) -> Unit {

    override suspend fun invoke(reservations: List<Reservation>) {
        // The displayable is read once, before the job starts, so the request and the favourite
        // flag use the station as it was when the list arrived.
        val displayableFromFlow: StationDisplayable = `$this_onCreate`.stationDisplayableFlow
            .value

        `$this_onCreate`.launchJob(Dispatchers.Default) {
            try {
                `$this_onCreate`.isLoadingFlow.value = true
                // These casts expect StationRepositoryImpl and ApiV4Impl; any other type throws
                // ClassCastException, which the catch below handles like a network failure.
                val api = (`$this_onCreate`.dispatcher.repository as StationRepositoryImpl).remoteApis.api as ApiV4Impl
                // A null locationReference is sent as an empty string.
                val stationRef = displayableFromFlow.locationReference.orEmpty()
                val station: StationDetailsDto = api.getStationById(
                    displayableFromFlow.stationId.toString(),
                    stationRef,
                    true
                )
                val sellerAssetsFlow = `$this_onCreate`
                    .sellerAssets
                    .value
                    .observeAssets()
                // first() suspends until the seller assets flow emits once, then stops collecting.
                val seller = sellerAssetsFlow.first()
                `$this_onCreate`.stationMapper
                    .getFormattedOpeningHours(station)
                `$this_onCreate`.stationDetailsFlow.tryEmit(station)
                val mapped: StationDisplayable = `$this_onCreate`.stationMapper
                    .mapFullStation(station, displayableFromFlow.isFavourite == true, seller)
                `$this_onCreate`.stationDisplayableFlow.tryEmit(mapped)
                `$this_onCreate`.isLoadingFlow.value = false
            } catch (error: Throwable) {
                Logger.error(
                    "setStation stationById: error",
                    error
                )
                // The error is stored and the loading flag cleared, so the loading state does not
                // stay on after a failure.
                `$this_onCreate`.loadingFlow.value = error
                `$this_onCreate`.isLoadingFlow.value = false
            }
        }
    }
}
