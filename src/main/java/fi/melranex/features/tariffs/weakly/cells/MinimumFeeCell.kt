/*
 * Wraps a PriceCell as its own list cell type. Its key is the wrapped cell, and parceling writes
 * only that cell's fields through its writeToParcel.
 */
package fi.melranex.features.tariffs.weakly.cells

import android.os.Parcel
import android.os.Parcelable

import creators.IndexedParcelableCreator

import fi.melranex.refactor.ui.binderadapter.BinderCell

data class MinimumFeeCell(
    val priceCell: PriceCell,
) : BinderCell {

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = IndexedParcelableCreator(8) as Parcelable.Creator<MinimumFeeCell>
    }

    override val key: Any
        get() = priceCell

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing else is written, so the data matches that of a parceled PriceCell.
        priceCell.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0
}
