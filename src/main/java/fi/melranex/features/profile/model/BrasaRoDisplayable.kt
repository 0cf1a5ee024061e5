/*
 * A list cell for a profile entry that is written to an Android Parcel and rebuilt from it, with
 * an optional StyledSpan nested inline. writeToParcel and the Parcel constructor must keep the
 * same field order, because the stream carries no field names.
 */
package fi.melranex.features.profile.model

import android.os.Parcel
import android.os.Parcelable

import fi.melranex.refactor.ui.binderadapter.BinderCell

data class BrasaRoDisplayable(
    val id: String,
    val title: String,
    val description: String?,
    val hint: String,
    val isPlugAndChargeTag: Boolean,
    val plugAndChargeInfo: StyledSpan?
) : BinderCell {
   companion object CREATOR: Parcelable.Creator<BrasaRoDisplayable> {
        override fun createFromParcel(parcel: Parcel): BrasaRoDisplayable {
            return BrasaRoDisplayable(parcel)
        }

        override fun newArray(size: Int): Array<BrasaRoDisplayable?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * id, title and hint are read with !!, so a parcel holding null for any of them throws
     * NullPointerException here. Only description may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() == 1,
        if (parcel.readInt() == 0) {
            null
        } else {
            StyledSpan(parcel)
        }
    )

    /**
     * The key is the id alone, so changes to the title, hint or span leave it unchanged.
     */
    override val key: Any
        get() = id

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(hint)
        dest.writeInt(if (isPlugAndChargeTag) 1 else 0)
        plugAndChargeInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }
}
