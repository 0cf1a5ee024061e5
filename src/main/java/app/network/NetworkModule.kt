package app.network

import network.client.ApiV4

/** The V4 backend client that the repositories reach the network by. */
class NetworkModule(val apiV4: ApiV4)
