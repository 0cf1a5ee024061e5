/*
 * Wraps a station response in a StationHolder and emits it on the helper's cameraEvents.
 */
package fi.melranex.features.alravia.clustor

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import app.map.StationHolder

suspend fun PublicFragmentGoogleMapHelper.emitStation(response: StationResponse) {
    cameraEvents.emit(StationHolder(response))
}
