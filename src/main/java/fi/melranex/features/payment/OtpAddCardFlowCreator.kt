/*
 * Rebuilds an OtpAddCardFlow from a parcel's single string, which may be null, and makes empty
 * typed arrays.
 */
package fi.melranex.features.payment

import android.os.Parcel
import android.os.Parcelable

class OtpAddCardFlowCreator : Parcelable.Creator<ActiveFlow.OtpAddCardFlow> {
    override fun createFromParcel(inParcel: Parcel) = ActiveFlow.OtpAddCardFlow(inParcel.readString())
    override fun newArray(size: Int) = arrayOfNulls<ActiveFlow.OtpAddCardFlow?>(size)
}
