/*
 * Rebuilds a BrandedContentDto from a Parcel. It reads logo and color as non-null strings, then an
 * int presence marker; a non-zero marker is followed by an int boolean.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import android.os.Parcel
import android.os.Parcelable

class BrandedContentDtoCreator : Parcelable.Creator<StationDetailsDto.BrandedContentDto> {
    override fun createFromParcel(source: Parcel): StationDetailsDto.BrandedContentDto = StationDetailsDto.BrandedContentDto(
        logo = source.readString()!!,
        color = source.readString()!!,
        brightElements = source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },

    )

    override fun newArray(size: Int): Array<StationDetailsDto.BrandedContentDto?> = arrayOfNulls(size)
}
