/*
 * Rebuilds an OpeningHoursDto from a Parcel. It reads an int for twentyFourSeven, where non-zero
 * means true. Then, for each nullable part, it reads an int flag: 0 means null, and anything else
 * means that part's fields follow in the same parcel and are read by its nested CREATOR.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import android.os.Parcel
import android.os.Parcelable

class OpeningHoursDtoCreator: Parcelable.Creator<StationDetailsDto.OpeningHoursDto> {
    override fun createFromParcel(parcel: Parcel): StationDetailsDto.OpeningHoursDto {
        return StationDetailsDto.OpeningHoursDto(
				parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else arrayListOf<StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto>().apply {
                    // After a non-zero flag comes the element count; a count of 0 gives an empty
                    // list rather than null.
                    val size = parcel.readInt()
                    (0 until size).forEach { _ ->
                        add(StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto.CREATOR.createFromParcel(parcel))
                    }
				}
		)
    }

    override fun newArray(size: Int): Array<StationDetailsDto.OpeningHoursDto?> {
        return arrayOfNulls(size)
    }
}
