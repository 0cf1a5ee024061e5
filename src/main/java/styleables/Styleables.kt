package styleables

import fi.melranex.R

/** Attribute sets that views read by index. */
object Styleables {
    /** ReservationTimerView: index 20 is the font family; 18 is read by nothing. */
    val reservationTimerView: IntArray = R.styleable.ReservationTimerView
}
