package navargs

import android.os.Bundle
import r0.t_2
import fi.melranex.features.payment.ActiveFlow

/** From the OTP card screen to the add-card screen, with the flow that the new card joins. */
data class FleetReimbursementViewModel(
    val activeFlow: ActiveFlow,
) : t_2 {
    override fun b(): Int = fi.melranex.R.id.action_otpCardDetailsFragment_to_addCard

    override fun a(): Bundle = Bundle().apply { putParcelable("activeFlow", activeFlow) }
}
