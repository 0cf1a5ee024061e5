package data

import domain.ChargeRepository
import network.client.ApiV4

/** Reads the user's charges through the V4 backend. */
class ChargeRepositoryImpl(val remoteDataSource: ChargeRemoteDataSource) : ChargeRepository

class ChargeRemoteDataSource(val api: ApiV4)
