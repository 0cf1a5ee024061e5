/*
 * Rebuilds a TimePeriodDto from a Parcel by reading start and then end as strings, either of which
 * may come back null.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import android.os.Parcel
import android.os.Parcelable

class TimePeriodDtoCreator: Parcelable.Creator<StationDetailsDto.Evse.TimePeriodDto> {
    override fun createFromParcel(parcel: Parcel): StationDetailsDto.Evse.TimePeriodDto {
        return StationDetailsDto.Evse.TimePeriodDto(
				parcel.readString(),
				parcel.readString()
		)
    }

    override fun newArray(size: Int): Array<StationDetailsDto.Evse.TimePeriodDto?> {
        return arrayOfNulls(size)
    }
}
