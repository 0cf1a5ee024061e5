/*
 * Describes one navigation step for the Navigation component: the action id picks the destination,
 * and a fresh argument Bundle on each call carries the originating fragment name, which defaults
 * to from_private_fragment.
 */
package app.charging.display

import android.os.Bundle
import androidx.navigation.NavDirections
import fi.melranex.R

public data class IxreTraToHomeSetupAction(
    public val fromFragmentName: String = "from_private_fragment",
) : NavDirections {
    override fun getActionId(): Int = R.id.action_private_charge_to_home_setup_fleet_reimbursement_fragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("fromFragmentName", this.fromFragmentName)
            return result
        }

    override fun toString(): String =
        "ActionIxreTraToHomeSetupFleetReimbursementFragment(fromFragmentName=$fromFragmentName)"
}
