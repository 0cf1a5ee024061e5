/*
 * Navigation arguments for the weekly tariffs screen: a station EVSE and whether OTP is enabled,
 * written to a Parcel so they can pass between screens.
 */
package fi.melranex.features.tariffs.weakly.ui

import android.os.Parcel
import android.os.Parcelable
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import tariffs.WeaklyTariffsNavArgsCreator

data class WeaklyTariffsNavArgs(val evse: StationDetailsDto.Evse, val otpEnabled: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(evse, flags)
        // The Boolean is stored as an int (1 true, 0 false) after the EVSE, so the creator must
        // read them in that order.
        dest.writeInt(if (otpEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeaklyTariffsNavArgs> = WeaklyTariffsNavArgsCreator()
    }
}
