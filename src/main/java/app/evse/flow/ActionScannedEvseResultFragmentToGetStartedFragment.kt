/*
 * Navigation direction from the scanned-EVSE result screen carrying two OTP flags and an optional
 * station id; getArguments stores each under its field name, and a null station id is still put as
 * a null string.
 */
package app.evse.flow

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionScannedEvseResultFragmentToGetStartedFragment(
    val otpEnabled: Boolean,
    val otpInAppEnabled: Boolean,
    val stationIdFromStationDetailFragment: String?,
) : NavDirections {
  override fun getActionId(): Int = 2131361991

  override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("otpEnabled", this.otpEnabled)
      result.putBoolean("otpInAppEnabled", this.otpInAppEnabled)
      result.putString("stationIdFromStationDetailFragment", this.stationIdFromStationDetailFragment)
      return result
    }
}
