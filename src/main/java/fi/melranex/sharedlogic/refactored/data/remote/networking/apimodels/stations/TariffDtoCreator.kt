/*
 * Rebuilds a TariffDto from a Parcel in order: a Long id, the days map, then a flag-prefixed
 * TimePeriodDto that is null when the flag is 0.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import android.os.Parcel
import android.os.Parcelable

class TariffDtoCreator: Parcelable.Creator<StationDetailsDto.Evse.TariffDto> {
    override fun createFromParcel(parcel: Parcel): StationDetailsDto.Evse.TariffDto {
        return StationDetailsDto.Evse.TariffDto(
				parcel.readLong(),
				mutableMapOf<Int, Boolean>().apply {
                    // The count is read once when the range is built. Each entry then reads an int
                    // key and an int value (non-zero is true), and a repeated key keeps its last
                    // value.
                    for (i in 0 until parcel.readInt()) {
                        this[parcel.readInt()] = parcel.readInt() != 0
                    }
				},
				if (parcel.readInt() == 0) null else StationDetailsDto.Evse.TimePeriodDto.CREATOR.createFromParcel(parcel)
		)
    }

    override fun newArray(size: Int): Array<StationDetailsDto.Evse.TariffDto?> {
        return arrayOfNulls(size)
    }
}
