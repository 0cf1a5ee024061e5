package parcel

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import fi.melranex.features.profile.account.ProductOptionCell

/**
 * Reads a product-option cell back from a parcel in the order it writes itself: index, then text.
 * The kind is the number its caller names the creator by.
 */
class ParcelableCreators(val kind: Int) : Parcelable.Creator<ProductOptionCell> {
    override fun createFromParcel(parcel: Parcel) =
        ProductOptionCell(parcel.readInt(), TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))

    override fun newArray(size: Int) = arrayOfNulls<ProductOptionCell>(size)
}
