/*
 * Rebuilds a PriceDto from a Parcel in a fixed order: name, priceCents, currency, a flag-prefixed
 * TimePeriodDto, minutesWithoutTimeCharge, then a flag-prefixed Long. A flag of 0 gives null.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import android.os.Parcel
import android.os.Parcelable

class PriceDtoCreator: Parcelable.Creator<StationDetailsDto.Evse.PriceDto> {
    override fun createFromParcel(parcel: Parcel): StationDetailsDto.Evse.PriceDto {
        // A null string read for name or currency makes !! throw NullPointerException.
        return StationDetailsDto.Evse.PriceDto(
				parcel.readString()!!,
				parcel.readDouble(),
				parcel.readString()!!,
				if (parcel.readInt() == 0) null else StationDetailsDto.Evse.TimePeriodDto.CREATOR.createFromParcel(parcel),
				parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readLong()
		)
    }

    override fun newArray(size: Int): Array<StationDetailsDto.Evse.PriceDto?> {
        return arrayOfNulls(size)
    }
}
