package fi.melranex.features.alravia

/** The reservations and the station search as the map screen takes them from Koin. */
typealias ReservationStore = reservations.ReservationStoreHolder
typealias SearchStore = station.StationSearchUseCase
