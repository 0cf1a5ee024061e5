/*
 * Rebuilds a StationResponse.Evse.Connector from a Parcel by reading type, maxKw and currentType
 * in that order, so the writing side must use the same order.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround

import android.os.Parcel
import android.os.Parcelable

class ConnectorCreator : Parcelable.Creator<StationResponse.Evse.Connector> {
  public override fun createFromParcel(parcel: Parcel): StationResponse.Evse.Connector {
    val type: String? = parcel.readString()

    val maxKw: Double = parcel.readDouble()

    val currentType: String? = parcel.readString()
    // A null type read from the parcel throws here, while currentType may stay null.
    return StationResponse.Evse.Connector(type!!, maxKw, currentType)
  }

  public override fun newArray(size: Int): Array<StationResponse.Evse.Connector?> = arrayOfNulls<StationResponse.Evse.Connector>(size)
}
