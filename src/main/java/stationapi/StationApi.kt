package stationapi

import network.client.ApiV4

/** The stations' calls of the v4 API as ServiceDefinitions registers them; no member of it is called. */
class StationApi(val api: ApiV4)
