/*
 * Rebuilds tariff cells from a Parcel by reading their fields in a fixed order. Helpers cover the
 * shapes that recur: a PriceCell, a LocalTimeRange made of two serialized LocalTimes, and a
 * CharSequence. newArray gives an array typed to the index's class, so typed-array reads of a
 * Parcel get the element type they expect.
 */
package creators

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import fi.melranex.features.tariffs.weakly.cells.MinimumFeeCell
import fi.melranex.features.tariffs.weakly.cells.PlusCell
import fi.melranex.features.tariffs.weakly.cells.PriceCell
import fi.melranex.features.tariffs.weakly.cells.SeparatorCell
import fi.melranex.features.tariffs.weakly.cells.TariffsActionCell
import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import fi.melranex.features.tariffs.weakly.ui.LocalTimeRange
import app.constant.PriceNames
import java.time.DayOfWeek
import java.time.LocalTime

/**
 * The Parcelable.Creator that the weekly-tariff cells share; index picks the class: 8 MinimumFeeCell,
 * 9 PlusCell, 10 PriceCell, 11 SeparatorCell, 12 TariffsActionCell, 13 TariffsCell, 14 LocalTimeRange.
 * Each reads back what the class's writeToParcel writes, in the same order.
 */
class IndexedParcelableCreator(private val index: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any = when (index) {
        // The fee cell's PriceCell is read inline, field by field, and not as a nested Parcelable
        // with its own header.
        8 -> MinimumFeeCell(priceCell(source))
        // PlusCell is a single object. The int read here only moves past the value that precedes
        // it in the parcel, so that any read that follows starts at the right place.
        9 -> PlusCell.also { source.readInt() }
        10 -> priceCell(source)
        11 -> SeparatorCell.also { source.readInt() }
        // Kotlin evaluates arguments left to right, so the four ints are taken in parameter order.
        // The fourth is true for any nonzero value.
        12 -> TariffsActionCell(source.readInt(), source.readInt(), source.readInt(), source.readInt() != 0)
        // An unknown day name makes valueOf throw, and a null string fails at the !!. The list's
        // count is read first, then one Parcelable per entry, each with this creator's class
        // loader.
        13 -> TariffsCell(
            DayOfWeek.valueOf(source.readString()!!),
            timeRange(source),
            List(source.readInt()) { source.readParcelable<Parcelable>(javaClass.classLoader) },
            text(source),
        )
        else -> timeRange(source)
    }

    override fun newArray(size: Int): Array<out Any?> = when (index) {
        8 -> arrayOfNulls<MinimumFeeCell>(size)
        9 -> arrayOfNulls<PlusCell>(size)
        10 -> arrayOfNulls<PriceCell>(size)
        11 -> arrayOfNulls<SeparatorCell>(size)
        12 -> arrayOfNulls<TariffsActionCell>(size)
        13 -> arrayOfNulls<TariffsCell>(size)
        else -> arrayOfNulls<LocalTimeRange>(size)
    }

    private fun priceCell(source: Parcel) = PriceCell(
        PriceNames.valueOf(source.readString()!!),
        text(source), text(source), text(source), text(source),
        timeRange(source),
        source.readInt() != 0,
        source.readInt() != 0,
    )

    private fun timeRange(source: Parcel) =
        LocalTimeRange(source.readSerializable() as LocalTime, source.readSerializable() as LocalTime)

    private fun text(source: Parcel): CharSequence = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
}
