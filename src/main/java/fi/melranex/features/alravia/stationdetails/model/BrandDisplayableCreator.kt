package fi.melranex.features.alravia.stationdetails.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads must follow the writer's order exactly, or the fields shift.
 */
object BrandDisplayableCreator : Parcelable.Creator<StationDisplayable.BrandDisplayable> {
    override fun createFromParcel(parcel: Parcel): StationDisplayable.BrandDisplayable {
        // The flag is read before both strings.
        val isBranded = parcel.readInt() != 0
        // The constructor takes the flag last, although it was read first.
        return StationDisplayable.BrandDisplayable(
            parcel.readString(),
            parcel.readString(),
            isBranded,
        )
    }

    override fun newArray(size: Int): Array<StationDisplayable.BrandDisplayable?> {
        return arrayOfNulls(size)
    }
}
