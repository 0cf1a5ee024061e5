package app.alravia

/** The map's station list state, under the names that its list observer uses. */
typealias ChargeLoadState = stationmap.MapStationsState

/** No station came back, or the first fetch failed: the list is emptied. */
typealias ChargeLoadError = stationmap.StationsEmpty
