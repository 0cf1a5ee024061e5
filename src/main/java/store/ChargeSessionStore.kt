package store

import network.client.ApiV4

/** The backend as the forgotten-password screen holds it beside [ChargeStationStore]. */
class ChargeSessionStore(val api: ApiV4)
