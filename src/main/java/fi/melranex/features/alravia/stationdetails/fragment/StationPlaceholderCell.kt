/*
 * A Parcelable list cell whose key and whole parceled state is its index. CREATOR rebuilds the
 * cell by reading back the single int that writeToParcel writes, so any added field must be
 * written and read in the same order.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import android.os.Parcel
import android.os.Parcelable
import fi.melranex.refactor.ui.binderadapter.BinderCell

/**
 * Placeholder [BinderCell] identified by its list index.
 */
internal data class StationPlaceholderCell(val index: Int): BinderCell {
    /**
     * Two placeholders with the same index share a key and, as a data class, also compare equal.
     */
    override val key: Any get() {
        return index
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationPlaceholderCell> = object : Parcelable.Creator<StationPlaceholderCell> {
            override fun createFromParcel(parcel: Parcel): StationPlaceholderCell {
                return StationPlaceholderCell(parcel.readInt())
            }

            override fun newArray(size: Int): Array<StationPlaceholderCell?> {
                return arrayOfNulls(size)
            }
        }
    }
}
