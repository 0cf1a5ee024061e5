/*
 * Rebuilds PoolOpenPeriodDto instances from a Parcel and supplies typed arrays for the Parcelable
 * machinery.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import android.os.Parcel
import android.os.Parcelable

class PoolOpenPeriodDtoCreator : Parcelable.Creator<StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto> {
    /**
     * Reads the int and the two strings in the order they were written; a null string makes !!
     * throw.
     */
    override fun createFromParcel(source: Parcel): StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto =
        StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto(
            weekday = source.readInt(),
            openingTime = source.readString()!!,
            closingTime = source.readString()!!
        )

    override fun newArray(size: Int): Array<StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto?> = arrayOfNulls(size)
}
