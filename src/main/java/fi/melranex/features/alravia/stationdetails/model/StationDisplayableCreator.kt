/*
 * Rebuilds a StationDisplayable from a Parcel by reading every field in the order it was written
 * and passing each positionally to the constructor. Nullable doubles and booleans come after an
 * int marker, where 0 means null and no value follows. Required strings and the label and
 * accessibility enums use !! and valueOf, so a missing or unknown value throws. The nested brand
 * and marker records are read by their own creators at their place in the stream.
 */
package fi.melranex.features.alravia.stationdetails.model

import android.os.Parcel
import android.os.Parcelable
import fi.melranex.features.alravia.stationdetails.fragment.LabelType
import kotlinx.parcelize.parcelableCreator

object StationDisplayableCreator : Parcelable.Creator<StationDisplayable> {
    override fun createFromParcel(parcel: Parcel): StationDisplayable {
        // Kotlin evaluates arguments left to right, so argument order is read order; moving any
        // one argument shifts every later read onto the wrong data.
        return StationDisplayable(
            mutableListOf<EvseDisplayable>().apply {
                // The EVSE list is a count followed by that many EVSE records; a count of 0 gives
                // an empty list.
                repeat(parcel.readInt()) {
                    add(parcelableCreator<EvseDisplayable>().createFromParcel(parcel))
                }
            },
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()!!,
            LabelType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            StationDisplayable.BrandDisplayable.CREATOR.createFromParcel(parcel),
            StationDisplayable.MarkerOptionsWrapper.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            StationDisplayable.Accessibility.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )
    }

    /**
     * Returns an array of the requested size filled with nulls.
     */
    override fun newArray(size: Int): Array<StationDisplayable?> {
        return arrayOfNulls(size)
    }
}
