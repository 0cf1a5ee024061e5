/*
 * Holds the texts, time range and flags for one named price in the weekly tariff list, and parcels
 * them field by field in a fixed order. The key is the primary name text, so two cells showing the
 * same name share a key.
 */
package fi.melranex.features.tariffs.weakly.cells

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import creators.IndexedParcelableCreator

import fi.melranex.features.tariffs.weakly.ui.LocalTimeRange
import fi.melranex.refactor.ui.binderadapter.BinderCell

import app.constant.PriceNames

data class PriceCell(
    val priceName: PriceNames,
    val primaryPriceNameText: CharSequence,
    val secondaryPriceNameText: CharSequence,
    val primaryPriceText: CharSequence,
    val secondaryPriceText: CharSequence,
    val localTimeRange: LocalTimeRange,
    val isFree: Boolean,
    val isFaded: Boolean,
) : BinderCell {

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = IndexedParcelableCreator(10) as Parcelable.Creator<PriceCell>
    }

    override val key: Any
        get() = primaryPriceNameText

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is the enum name, the four texts, the time range, then the two flags as 1 or
        // 0, and any reader has to follow this exact sequence.
        dest.writeString(priceName.name)
        TextUtils.writeToParcel(primaryPriceNameText, dest, flags)
        TextUtils.writeToParcel(secondaryPriceNameText, dest, flags)
        TextUtils.writeToParcel(primaryPriceText, dest, flags)
        TextUtils.writeToParcel(secondaryPriceText, dest, flags)
        localTimeRange.writeToParcel(dest, flags)
        dest.writeInt(if (isFree) 1 else 0)
        dest.writeInt(if (isFaded) 1 else 0)
    }
}
