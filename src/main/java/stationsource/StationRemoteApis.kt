package stationsource

import network.client.ApiV4
import network.client.MapApi

/** The two backends that station data comes from: V4 (details, statuses, charge commands) and ChubSage (search). */
class StationRemoteApis(val api: ApiV4, val chubSage: MapApi)
