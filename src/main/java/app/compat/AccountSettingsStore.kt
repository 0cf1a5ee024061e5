package app.compat

import mapsource.MapDataSource

/** The map data source as the map-block requests reach it (SingleDefinitionFactory 16 builds it over MapRepositoryImpl). */
class AccountSettingsStore(val repository: MapDataSource)
