package stationapi

/** The stations' repository over [StationApi] as ServiceDefinitions registers it; no member of it is called. */
class StationApiRepository(val api: StationApi)
