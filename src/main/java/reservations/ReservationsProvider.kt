package reservations

import fi.melranex.sharedlogic.feature.reservation.data.ReservationRepositoryImpl

/** The reservation repository as SingleDefinitionFactory2 9 provides it. */
class ReservationsProvider(val repository: ReservationRepositoryImpl)
