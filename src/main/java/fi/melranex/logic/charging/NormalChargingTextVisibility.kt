/*
 * Shows or hides the switch-to-normal-charging text. Hiding uses GONE, so the text takes no space
 * and the layout closes up around it.
 */
package fi.melranex.logic.charging

import android.view.View
import app.databinding.ChargingDetailBindingBase

class NormalChargingTextVisibility(
    private val binding: ChargingDetailBindingBase
) {

    suspend operator fun invoke(visible: Boolean) {
        binding.textSwitchToNormalCharging.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
