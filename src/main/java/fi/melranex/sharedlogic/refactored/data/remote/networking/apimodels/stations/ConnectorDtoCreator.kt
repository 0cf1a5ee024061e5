/*
 * A Parcelable.Creator that rebuilds a ConnectorDto by reading its six fields from a parcel, and
 * makes arrays for it.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import android.os.Parcel
import android.os.Parcelable

/** Reads a ConnectorDto in the order that its writeToParcel writes it. */
class ConnectorDtoCreator : Parcelable.Creator<StationDetailsDto.Evse.ConnectorDto> {
    /**
     * Named arguments are evaluated in the order written, so the reads go int, string, string,
     * double, string, string. A null type makes !! throw.
     */
    override fun createFromParcel(source: Parcel) = StationDetailsDto.Evse.ConnectorDto(
        connectorID = source.readInt(),
        type = source.readString()!!,
        currentType = source.readString(),
        maxKw = source.readDouble(),
        status = source.readString(),
        operativeStatus = source.readString(),
    )

    /**
     * Returns a null-filled array of the given size for the caller to fill.
     */
    override fun newArray(size: Int): Array<StationDetailsDto.Evse.ConnectorDto?> = arrayOfNulls(size)
}
