/*
 * Navigation action to the station detail screen that carries one StationDisplayable under the
 * station key. getArguments chooses how to store it by checking at runtime which Java interface
 * the type implements.
 */
package stationlist

import android.os.Bundle
import android.os.Parcelable
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import java.io.Serializable
import androidx.navigation.NavDirections as NavigationAction
import fi.melranex.R

data class ActionFavoritesToStationDetailFragment(
  @JvmField val station: StationDisplayable,
) : NavigationAction {
  override fun getActionId(): Int = R.id.actionFavoritesToStationDetail

  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable. If neither applies, building the arguments throws
    // instead of returning a bundle without the station.
    if (Parcelable::class.java.isAssignableFrom(StationDisplayable::class.java)) {
      result.putParcelable("station", this.station as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StationDisplayable::class.java)) {
      result.putSerializable("station", this.station as Serializable)
    } else {
      throw UnsupportedOperationException(StationDisplayable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
