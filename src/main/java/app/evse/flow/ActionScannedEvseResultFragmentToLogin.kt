/*
 * Carries the same three arguments as the get-started direction under a different action id,
 * storing both flags as booleans and the nullable station id as a string even when it is null.
 */
package app.evse.flow

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionScannedEvseResultFragmentToLogin(
    val otpEnabled: Boolean,
    val otpInAppEnabled: Boolean,
    val stationIdFromStationDetailFragment: String?,
) : NavDirections {
  override fun getActionId(): Int = 2131361992

  override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("otpEnabled", this.otpEnabled)
      result.putBoolean("otpInAppEnabled", this.otpInAppEnabled)
      result.putString("stationIdFromStationDetailFragment", this.stationIdFromStationDetailFragment)
      return result
    }
}
