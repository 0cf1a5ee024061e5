package stationmap

import app.flow.transform.MinStationDisplayable
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse

/** The station list around the map's location: loading, empty, or the stations nearest first. */
sealed class MapStationsState

object LoadingState : MapStationsState()

object StationsEmpty : MapStationsState()

data class StationsLoaded(val items: List<Pair<StationResponse, MinStationDisplayable>>) : MapStationsState()
