/*
 * Holds one day's row of the weekly tariff grid with its time range, title and child cells, keyed
 * by the day. Parceling writes the day name, the range, the child count and each child, then the
 * title.
 */
package fi.melranex.features.tariffs.weakly.cells

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import creators.IndexedParcelableCreator

import fi.melranex.features.tariffs.weakly.ui.LocalTimeRange
import fi.melranex.refactor.ui.binderadapter.BinderCell

import java.time.DayOfWeek

data class TariffsCell(
    val dayOfWeek: DayOfWeek,
    val timeRange: LocalTimeRange,
    val cells: List<*>,
    val timeTitle: CharSequence,
) : BinderCell {

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = IndexedParcelableCreator(13) as Parcelable.Creator<TariffsCell>
    }

    override val key: Any
        get() = dayOfWeek

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dayOfWeek.name)
        timeRange.writeToParcel(dest, flags)
        dest.writeInt(cells.size)
        // The cast is unchecked, so every element must be Parcelable or writing throws
        // ClassCastException when that element is reached.
        @Suppress("UNCHECKED_CAST")
        (cells as List<Parcelable>).forEach { dest.writeParcelable(it, flags) }
        TextUtils.writeToParcel(timeTitle, dest, flags)
    }
}
