package mapsource

/** The map data that Koin hands on as MapRepositoryImpl. */
interface MapDataSource
