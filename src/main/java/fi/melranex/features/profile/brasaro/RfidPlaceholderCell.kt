/*
 * A list cell that carries only a position index, which serves as its binder key and is the one
 * value written to and restored from a Parcel.
 */
package fi.melranex.features.profile.brasaro

import android.os.Parcel
import android.os.Parcelable
import fi.melranex.refactor.ui.binderadapter.BinderCell

data class RfidPlaceholderCell(val index: Int) : BinderCell {
    /**
     * Placeholders with the same index share a key.
     */
    override val key: Any get() = index

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<RfidPlaceholderCell> {
        /**
         * Reads back the single int that writeToParcel wrote, so index 3 returns as
         * RfidPlaceholderCell(3).
         */
        override fun createFromParcel(parcel: Parcel): RfidPlaceholderCell {
            return RfidPlaceholderCell(parcel.readInt())
        }

        override fun newArray(size: Int): Array<RfidPlaceholderCell?> {
            return arrayOfNulls(size)
        }
    }
}
