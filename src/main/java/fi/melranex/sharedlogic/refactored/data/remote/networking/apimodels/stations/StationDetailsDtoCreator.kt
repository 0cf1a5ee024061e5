/*
 * Rebuilds a StationDetailsDto from a Parcel by reading fields one after another in constructor
 * order, so the writer must use exactly the same order and encoding. A nullable primitive or
 * nested object is preceded by an int marker. Zero means null and nothing more is read; any other
 * value means the payload follows. Non-null strings are unwrapped with !!, which throws if the
 * parcel holds null there.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import android.os.Parcel
import android.os.Parcelable

class StationDetailsDtoCreator : Parcelable.Creator<StationDetailsDto> {
    override fun createFromParcel(source: Parcel): StationDetailsDto = StationDetailsDto(
        id = source.readInt(),
        name = source.readString()!!,
        latitude = source.readInt().takeIf { it != 0 }?.let { source.readDouble() },
        longitude = source.readInt().takeIf { it != 0 }?.let { source.readDouble() },
        icon = source.readInt().takeIf { it != 0 }?.let { source.readInt() },
        address = source.readString()!!,
        city = source.readString()!!,
        openHours = source.readString()!!,
        providers = source.readString()!!,
        pictures = source.createStringArrayList(),
        // A non-zero marker is followed by the element count
        evses = source.readInt().takeIf { it != 0 }?.let {
            // The element count follows the marker. Each Evse is then read by its own CREATOR,
            // which moves the parcel position past the nested data.
            val evsesSize = source.readInt()
            val evsesTmp = ArrayList<StationDetailsDto.Evse>(evsesSize)
            repeat(times = evsesSize) {
                evsesTmp.add(StationDetailsDto.Evse.CREATOR.createFromParcel(source))
            }
            evsesTmp
        },
        isV2G = source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
        isGst = source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
        eichrechtType = source.readString(),
        termsLink = source.readString()!!,
        brandedContent = source.readInt().takeIf { it != 0 }?.let { StationDetailsDto.BrandedContentDto.CREATOR.createFromParcel(source) },
        isOwnedBySellerOfCustomer = source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
        operatorName = source.readString(),
        supportPhoneNumber = source.readString(),
        locationReference = source.readString(),
        accessibility = source.readString(),
        openingTime = source.readInt().takeIf { it != 0 }?.let { StationDetailsDto.OpeningHoursDto.CREATOR.createFromParcel(source) }
    )

    override fun newArray(size: Int): Array<StationDetailsDto?> = arrayOfNulls(size)
}
