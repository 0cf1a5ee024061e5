/*
 * Navigation direction to the scanned-EVSE result screen, carrying a station DTO and an EVSE id.
 * getArguments writes them into a fresh Bundle under the "stationDto" and "evseId" keys that
 * ScannedEvseResultFragmentArgs.fromBundle reads back.
 */
package app.evse.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import java.io.Serializable

data class ActionScanCodeFragmentToScannedEvseResultFragment(
    val stationDto: StationDetailsDto,
    val evseId: String,
) : NavDirections {
  override fun getActionId(): Int = 2131361990

  override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is on the DTO's class, not the instance: it is stored as Parcelable if the class
      // implements it, else as Serializable, and a class that is neither makes every call throw.
      if (Parcelable::class.java.isAssignableFrom(StationDetailsDto::class.java)) {
        result.putParcelable("stationDto", this.stationDto as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StationDetailsDto::class.java)) {
        result.putSerializable("stationDto", this.stationDto as Serializable)
      } else {
        throw UnsupportedOperationException(StationDetailsDto::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("evseId", this.evseId)
      return result
    }
}
