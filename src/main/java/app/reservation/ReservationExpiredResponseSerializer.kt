package app.reservation

import kotlinx.serialization.KSerializer

/** The serializer of ReservationExpiredResponse under the name that ThirdSerializer hands out. */
object ReservationExpiredResponseSerializer : KSerializer<ReservationExpiredResponse> by ReservationExpiredResponse.serializer()
