/*
 * Rebuilds WeaklyTariffsNavArgs from a parcel: the evse is read with its own class's loader, then
 * otpEnabled from an int where any nonzero value means true.
 */
package tariffs

import android.os.Parcel
import android.os.Parcelable
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsNavArgs
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto

class WeaklyTariffsNavArgsCreator : Parcelable.Creator<WeaklyTariffsNavArgs> {

    /** Reads in writeToParcel's order: the evse, then otpEnabled as 1 or 0. */
    override fun createFromParcel(parcel: Parcel) = WeaklyTariffsNavArgs(
        parcel.readParcelable(StationDetailsDto.Evse::class.java.classLoader)!!,
        parcel.readInt() != 0,
    )

    /**
     * Returns an array of the given size with every slot null.
     */
    override fun newArray(size: Int) = arrayOfNulls<WeaklyTariffsNavArgs?>(size)
}
