/*
 * Stateless singleton cell for a separator line that is keyed by itself and equal only to itself.
 */
package fi.melranex.features.tariffs.weakly.cells

import android.os.Parcel
import android.os.Parcelable

import creators.IndexedParcelableCreator

import fi.melranex.refactor.ui.binderadapter.BinderCell

/**
 * cell used for drawing separator lines
 */
object SeparatorCell : BinderCell {

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = IndexedParcelableCreator(11) as Parcelable.Creator<SeparatorCell>

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = this === other

    override val key: Any
        get() = this

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has nothing to store, so this constant int is the whole parceled payload.
        dest.writeInt(1)
    }
}
