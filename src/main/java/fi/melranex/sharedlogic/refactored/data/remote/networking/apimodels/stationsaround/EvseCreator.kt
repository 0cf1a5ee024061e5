/*
 * Reads a StationResponse.Evse from a Parcel in a fixed order: an int, a count followed by that
 * many connectors read through Connector.CREATOR, a required string, and then two nullable
 * booleans. The writing side must use the same order and encoding.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround

import android.os.Parcel
import android.os.Parcelable

class EvseCreator : Parcelable.Creator<StationResponse.Evse> {
  public override fun createFromParcel(parcel: Parcel): StationResponse.Evse {
    val intValue: Int = parcel.readInt()

    val connectorCount: Int = parcel.readInt()
    val connectors: ArrayList<StationResponse.Evse.Connector> = ArrayList<StationResponse.Evse.Connector>(connectorCount)
    repeat(connectorCount) {
      connectors.add(StationResponse.Evse.Connector.CREATOR.createFromParcel(parcel))
    }
    val text: String? = parcel.readString()

    // A nullable boolean is written as a presence flag followed by the value
    val firstFlag: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0

    // This uses the same presence-flag encoding as firstFlag: ints 1 then 0 give false, while a
    // leading 0 gives null and no value int is read.
    val secondFlag: Boolean? = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    return StationResponse.Evse(intValue, connectors, text!!, firstFlag, secondFlag)
  }

  public override fun newArray(size: Int): Array<StationResponse.Evse?> = arrayOfNulls<StationResponse.Evse>(size)
}
