/*
 * Tracks which add-card flow is active as a sealed Parcelable hierarchy, so the choice can be
 * saved and restored: the OTP flow carries a nullable string, and the two prepaid flows are
 * singletons. Each variant writes its own payload and has its own CREATOR. The singleton CREATORs
 * return the existing object, so identity and `is` checks such as isOtpFlow still hold after
 * restore.
 */
package fi.melranex.features.payment

import android.os.Parcel
import android.os.Parcelable

sealed class ActiveFlow : Parcelable {
    /**
     * True only for OtpAddCardFlow; both prepaid objects give false.
     */
    val isOtpFlow: Boolean get() = this is OtpAddCardFlow

    class OtpAddCardFlow(val otp: String?) : ActiveFlow() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeString accepts null, so a missing OTP comes back as null from readString.
            dest.writeString(otp)
        }

        companion object CREATOR : Parcelable.Creator<OtpAddCardFlow> {
            override fun createFromParcel(parcel: Parcel): OtpAddCardFlow = OtpAddCardFlow(parcel.readString())

            override fun newArray(size: Int): Array<OtpAddCardFlow?> = arrayOfNulls(size)
        }
    }

    object PrepaidAddCardFlow : ActiveFlow() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // createFromParcel reads back only this int and returns the singleton, so object
            // identity survives parceling.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PrepaidAddCardFlow> {
            override fun createFromParcel(parcel: Parcel): PrepaidAddCardFlow = PrepaidAddCardFlow.also { parcel.readInt() }

            override fun newArray(size: Int): Array<PrepaidAddCardFlow?> = arrayOfNulls(size)
        }
    }

    object PrepaidUpdateCardFlow : ActiveFlow() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the same placeholder int as PrepaidAddCardFlow; the reader discards it and
            // returns the singleton.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PrepaidUpdateCardFlow> {
            override fun createFromParcel(parcel: Parcel): PrepaidUpdateCardFlow = PrepaidUpdateCardFlow.also { parcel.readInt() }

            override fun newArray(size: Int): Array<PrepaidUpdateCardFlow?> = arrayOfNulls(size)
        }
    }
}
