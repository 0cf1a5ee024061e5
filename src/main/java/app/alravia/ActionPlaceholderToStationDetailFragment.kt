/*
 * Describes a navigation action that opens the station detail screen and carries one station. The
 * action id comes from the generated resource, and getArguments packs the station into a new
 * Bundle under the key "station" on each call. Equality, hashing and the text form all depend on
 * the station alone, so two actions for equal stations are interchangeable.
 */
package app.alravia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fi.melranex.R
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import java.io.Serializable

public class ActionPlaceholderToStationDetailFragment(
  public val station: StationDisplayable,
) : NavDirections {
  override public fun getActionId(): Int = R.id.action_placeholder_to_stationDetailFragment

  override public fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a station type implementing both is stored as
    // a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(StationDisplayable::class.java)) {
      result.putParcelable("station", this.station as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StationDisplayable::class.java)) {
      result.putSerializable("station", this.station as Serializable)
    } else {
      // Reached only when the station type implements neither interface, so the failure shows up
      // when the arguments are built, not at construction.
      throw UnsupportedOperationException(StationDisplayable::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionPlaceholderToStationDetailFragment

    if (station != other.station) return false

    return true
  }

  override public fun toString(): String {
    return "ActionPlaceholderToStationDetailFragment" +
            "(station=$station)"
  }

  override public fun hashCode(): Int {
    return station.hashCode()
  }
}
