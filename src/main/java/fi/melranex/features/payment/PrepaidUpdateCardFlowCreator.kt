/*
 * Restores the single PrepaidUpdateCardFlow instance from a parcel by reading and discarding one
 * int, and makes typed arrays of it.
 */
package fi.melranex.features.payment

import android.os.Parcel
import android.os.Parcelable

class PrepaidUpdateCardFlowCreator : Parcelable.Creator<ActiveFlow.PrepaidUpdateCardFlow> {
    override fun createFromParcel(inParcel: Parcel) = ActiveFlow.PrepaidUpdateCardFlow.also { inParcel.readInt() }
    override fun newArray(size: Int) = arrayOfNulls<ActiveFlow.PrepaidUpdateCardFlow?>(size)
}
