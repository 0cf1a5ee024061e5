package app.compat

import mapsource.MapDataSource

/** The map's station source as the map screen's view model fetches stations around it through [repository]. */
class AccountTokenStore(val repository: MapDataSource)
