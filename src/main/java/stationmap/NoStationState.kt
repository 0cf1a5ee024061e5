package stationmap

/** The note the map shows over its station list: none, or a message. */
sealed class NoStationState

object NoStations : NoStationState()

data class StationMessage(val message: String) : NoStationState()
