package map.repository

/** The map blocks' cache that Koin builds for MapRepositoryImpl; nothing is read from it yet. */
class MapCache
