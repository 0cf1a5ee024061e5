/*
 * Rebuilds a StationResponse from a Parcel by reading fields in the order
 * StationResponse.writeToParcel writes them, then calls the constructor positionally. Evses are
 * read as a count followed by that many Evse.CREATOR reads. Each nullable boolean is a presence
 * int, followed by a value int only when the flag is non-zero.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround

import android.os.Parcel
import android.os.Parcelable

class StationResponseCreator : Parcelable.Creator<StationResponse> {
  @Suppress("RedundantVisibilityModifier")
  override public fun createFromParcel(parcel: Parcel): StationResponse {
    val id = parcel.readInt()
    val latitude = parcel.readDouble()
    val longitude = parcel.readDouble()
    val name = parcel.readString()
    // city and provider come from non-null fields on the writing side, so !! holds for parcels
    // written by writeToParcel. name, address and eichrechtType are read as nullable.
    val city = parcel.readString()!!
    val address = parcel.readString()
    val provider = parcel.readString()!!
    val icon = parcel.readInt()
    val evsesSize = parcel.readInt()
    // The list is presized to the written count, and each Evse consumes its own slice of the
    // parcel before the next one is read.
    val evses = ArrayList<StationResponse.Evse>(evsesSize).let { list ->
      repeat(evsesSize) {
        list.add(StationResponse.Evse.CREATOR.createFromParcel(parcel))
      }
      list
    }
    // Example: flag 1 then value 0 gives false. Flag 0 gives null and reads no second int, which
    // keeps later reads aligned.
    val isRemoved = when (parcel.readInt()) {
      0 -> null
      else -> parcel.readInt() != 0
    }
    val isPrivate = when (parcel.readInt()) {
      0 -> null
      else -> parcel.readInt() != 0
    }
    val isV2G = when (parcel.readInt()) {
      0 -> null
      else -> parcel.readInt() != 0
    }
    val eichrechtType = parcel.readString()
    // A single int with no presence flag; any non-zero value means true.
    val isInBrandHierarchy = parcel.readInt() != 0
    val isHomeStation = when (parcel.readInt()) {
      0 -> null
      else -> parcel.readInt() != 0
    }
    return StationResponse(id, latitude, longitude, name, city, address, provider, icon, evses, isRemoved, isPrivate, isV2G, eichrechtType, isInBrandHierarchy, isHomeStation)
  }

  @Suppress("RedundantVisibilityModifier")
  override public fun newArray(size: Int): Array<StationResponse?> = arrayOfNulls(size)
}
