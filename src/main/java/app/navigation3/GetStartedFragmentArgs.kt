/*
 * Rebuilds the get-started screen's three arguments from a navigation Bundle, using the
 * constructor's own defaults whenever a key is absent.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavArgs

data class GetStartedFragmentArgs(
  val otpEnabled: Boolean = false,
  val otpInAppEnabled: Boolean = true,
  val stationIdFromStationDetailFragment: String? = null
) : NavArgs {
  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): GetStartedFragmentArgs {
      // Set before any read, so that parcelled values in the bundle are loaded with this class's
      // loader.
      bundle.setClassLoader(GetStartedFragmentArgs::class.java.classLoader)
      val __otpEnabled : Boolean
      if (bundle.containsKey("otpEnabled")) {
        __otpEnabled = bundle.getBoolean("otpEnabled")
      } else {
        __otpEnabled = false
      }
      val __otpInAppEnabled : Boolean
      if (bundle.containsKey("otpInAppEnabled")) {
        __otpInAppEnabled = bundle.getBoolean("otpInAppEnabled")
      } else {
        // An absent key means true here, while otpEnabled falls back to false.
        __otpInAppEnabled = true
      }
      val __stationIdFromStationDetailFragment : String?
      if (bundle.containsKey("stationIdFromStationDetailFragment")) {
        // A key that is present but holds null also yields null, the same as an absent key.
        __stationIdFromStationDetailFragment =
            bundle.getString("stationIdFromStationDetailFragment")
      } else {
        __stationIdFromStationDetailFragment = null
      }
      return GetStartedFragmentArgs(__otpEnabled, __otpInAppEnabled,
          __stationIdFromStationDetailFragment)
    }
  }
}
