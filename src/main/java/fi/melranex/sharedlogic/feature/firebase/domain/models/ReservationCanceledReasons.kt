package fi.melranex.sharedlogic.feature.firebase.domain.models

/** The reason codes of a canceled-reservation push message (see README). */
object ReservationCanceledReasons {
    const val EXPIRED = 1
    const val NO_CHARGE = 2
}
