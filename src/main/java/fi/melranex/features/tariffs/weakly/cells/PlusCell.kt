/*
 * Stateless singleton cell for a plus sign that is its own key and equals only itself.
 */
package fi.melranex.features.tariffs.weakly.cells

import android.os.Parcel
import android.os.Parcelable

import creators.IndexedParcelableCreator

import fi.melranex.refactor.ui.binderadapter.BinderCell

/**
 * Cell used for a plus sign
 */
object PlusCell : BinderCell {

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = IndexedParcelableCreator(9) as Parcelable.Creator<PlusCell>

    override val key: Any
        get() = this

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = other === this

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object holds no state, so this constant int is the whole parceled payload.
        dest.writeInt(1)
    }
}
