package fi.melranex.sharedlogic.feature.station

import fi.melranex.sharedlogic.feature.station.data.StationRepositoryImpl

/** The station repository as the QR scanner reaches it, to look up an EVSE by its scanned id. */
class EvseRepository(val stationRepository: StationRepositoryImpl)
