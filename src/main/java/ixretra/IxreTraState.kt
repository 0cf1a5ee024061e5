package ixretra

import charging2.GetLatestChargeResponse

/** The private (home) charging state; the main screen checks each for a receipt to show. */
sealed class IxreTraState {
    /** A private charge with its latest charge data, null while none is known. */
    class Charging(val latestCharge: GetLatestChargeResponse?) : IxreTraState()

    object Idle : IxreTraState()

    object None : IxreTraState()
}
