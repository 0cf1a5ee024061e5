/*
 * Checks whether a station is a favourite by matching ids; an empty favourites list always gives
 * false.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto

internal fun isFavourite(
    station: StationDisplayable,
    favouriteStations: List<StationDetailsDto>,
) =
    favouriteStations.any { it.id == station.stationId }
