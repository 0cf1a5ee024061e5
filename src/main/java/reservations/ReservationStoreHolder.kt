package reservations

import fi.melranex.sharedlogic.feature.reservation.data.ReservationRepositoryImpl

/** The reservation repository as the push view model and SingleDefinitionFactory2 8 hold it. */
class ReservationStoreHolder(val repository: ReservationRepositoryImpl)
