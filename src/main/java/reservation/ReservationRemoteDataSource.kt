package reservation

import network.client.ApiV4

/** The V4 backend client that the reservations are fetched through. */
class ReservationRemoteDataSource(val api: ApiV4)
