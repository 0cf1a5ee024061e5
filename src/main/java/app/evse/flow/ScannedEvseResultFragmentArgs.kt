/*
 * Rebuilds the scanned-EVSE screen's arguments from a Bundle, reading the "stationDto" and
 * "evseId" keys that the scan-code direction writes. Both are required and non-null. fromBundle
 * throws IllegalArgumentException when a key is absent or maps to null, and
 * UnsupportedOperationException when the DTO class is neither Parcelable nor Serializable.
 */
package app.evse.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import java.io.Serializable

data class ScannedEvseResultFragmentArgs(
    val stationDto: StationDetailsDto,
    val evseId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ScannedEvseResultFragmentArgs {
      // The class loader is set before any read so that the bundle can unparcel the DTO's class.
      bundle.setClassLoader(ScannedEvseResultFragmentArgs::class.java.classLoader)
      val __stationDto : StationDetailsDto?
      if (bundle.containsKey("stationDto")) {
        if (Parcelable::class.java.isAssignableFrom(StationDetailsDto::class.java) ||
            Serializable::class.java.isAssignableFrom(StationDetailsDto::class.java)) {
          // Bundle.get returns the value whichever way it was stored, so this one cast covers both
          // the Parcelable and the Serializable form.
          __stationDto = bundle.get("stationDto") as StationDetailsDto?
        } else {
          throw UnsupportedOperationException(StationDetailsDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__stationDto == null) {
          throw IllegalArgumentException("Argument \"stationDto\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stationDto\" is missing and does not have an android:defaultValue")
      }
      val __evseId : String?
      if (bundle.containsKey("evseId")) {
        __evseId = bundle.getString("evseId")
        if (__evseId == null) {
          throw IllegalArgumentException("Argument \"evseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"evseId\" is missing and does not have an android:defaultValue")
      }
      return ScannedEvseResultFragmentArgs(__stationDto, __evseId)
    }
  }
}
