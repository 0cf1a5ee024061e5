/*
 * Rebuilds an AdminCell from a parcel by reading one string and mapping it to an AdminCell.Key by
 * name.
 */
package fi.melranex.features.admin

import android.os.Parcel
import android.os.Parcelable

class AdminCellCreator : Parcelable.Creator<AdminCell> {

  override fun createFromParcel(parcel: Parcel) = AdminCell(AdminCell.Key.valueOf(parcel.readString()!!))

  override fun newArray(size: Int) = arrayOfNulls<AdminCell?>(size)
}
