/*
 * Describes one product option row for the binder adapter, keyed by its index, and writes itself
 * to a Parcel as the index followed by the text.
 */
package fi.melranex.features.profile.account

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import fi.melranex.refactor.ui.binderadapter.BinderCell
import parcel.ParcelableCreators

public data class ProductOptionCell(
    public val index: Int,
    public val infoText: CharSequence,
) : BinderCell {
    public override val key: Any
        get() = index

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        // TextUtils writes the CharSequence with its styling; reading must take the int first,
        // then the text.
        TextUtils.writeToParcel(infoText, dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ProductOptionCell> = ParcelableCreators(27)
    }

}
