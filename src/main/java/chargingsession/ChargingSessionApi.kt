package chargingsession

import network.client.ApiV4

/** The charging sessions' calls of the v4 API as ServiceDefinitions registers them; no member of it is called. */
class ChargingSessionApi(val api: ApiV4)
