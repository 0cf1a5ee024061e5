package app.favourites

import network.client.ApiV4

/** The V4 backend client that the favourites are fetched, added and removed through. */
class FavouritesNetwork(val api: ApiV4)
