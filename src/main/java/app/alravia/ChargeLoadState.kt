package app.alravia

/** The map's station list state, under the names that its list observer uses. */
typealias ChargeLoadState = stationmap.MapStationsState

/** No station came back, or the fetch failed: the list keeps what it shows. */
typealias ChargeLoadError = stationmap.StationsEmpty
