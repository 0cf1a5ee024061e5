package app.reservation

import kotlinx.serialization.KSerializer

/** The serializer of ReservationCanceledResponse under the name that FirstSerializer hands out. */
object ReservationCanceledResponseSerializer : KSerializer<ReservationCanceledResponse> by ReservationCanceledResponse.serializer()
