package datasource

import network.client.ApiV4

/** The backend that the push token is sent to and removed from. */
class RemoteDataSource(val api: ApiV4)
