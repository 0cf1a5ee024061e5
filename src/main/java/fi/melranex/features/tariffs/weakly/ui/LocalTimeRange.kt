/*
 * Holds a start and end time of day that can be passed through a Parcel.
 */
package fi.melranex.features.tariffs.weakly.ui

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalTime
import creators.IndexedParcelableCreator

data class LocalTimeRange(val start: LocalTime, val end: LocalTime) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both times are written as Serializable, start before end, so reading must follow the
        // same order.
        dest.writeSerializable(start)
        dest.writeSerializable(end)
    }

    companion object {

        /**
         * Covers the whole day, from midnight up to the last nanosecond before the next midnight.
         */
        val FULL_DAY = LocalTimeRange(LocalTime.MIN, LocalTime.MAX)

        // Shared creator; the index selects the LocalTimeRange variant
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LocalTimeRange> =
            IndexedParcelableCreator(14) as Parcelable.Creator<LocalTimeRange>
    }
}
