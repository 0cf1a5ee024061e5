package app.compat

import mapsource.MapDataSource

/** The map's block source as the map logic reads [repository] (a MapRepositoryImpl). */
class AccountSettingsStore(val repository: MapDataSource)
