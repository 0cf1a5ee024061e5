/*
 * Restores the single PrepaidAddCardFlow instance from a parcel by reading and discarding one int,
 * and makes typed arrays.
 */
package fi.melranex.features.payment

import android.os.Parcel
import android.os.Parcelable

class PrepaidAddCardFlowCreator : Parcelable.Creator<ActiveFlow.PrepaidAddCardFlow> {
    override fun createFromParcel(inParcel: Parcel) = ActiveFlow.PrepaidAddCardFlow.also { inParcel.readInt() }
    override fun newArray(size: Int) = arrayOfNulls<ActiveFlow.PrepaidAddCardFlow?>(size)
}
