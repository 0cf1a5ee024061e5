/*
 * Navigation direction to the OTP card details screen, passing a profile flag and an optional
 * station id.
 */
package app.evse.flow

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionScannedEvseResultFragmentToOtpCardDetailsFragment private constructor(
    val fromProfile: Boolean,
    val stationIdFromStationDetailFragment: String?,
) : NavDirections {
  /**
   * This public constructor takes the station id first and the flag second, then reorders them
   * into the private primary constructor, so callers must use this order.
   */
  constructor(stationIdFromStationDetailFragment: String?, fromProfile: Boolean) :
      this(fromProfile, stationIdFromStationDetailFragment)

  override fun getActionId(): Int = 2131361993

  override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("fromProfile", this.fromProfile)
      result.putString("stationIdFromStationDetailFragment", this.stationIdFromStationDetailFragment)
      return result
    }
}
