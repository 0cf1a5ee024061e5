/*
 * Rebuilds a ConnectorDisplayable from a Parcel by reading 24 constructor values by position, so
 * the read order must match the order in which they were written. Booleans are stored as ints,
 * where any nonzero value means true. A nullable Int and a nullable list are each preceded by an
 * int flag, and 0 means null. Lists are read through readParcelableList as a count followed by
 * that many parcelables.
 */
package app.flow.transform

import android.os.Parcel
import android.os.Parcelable
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto

class ConnectorDisplayableCreator: Parcelable.Creator<ConnectorDisplayable> {
    override fun createFromParcel(parcel: Parcel): ConnectorDisplayable {
        // Values are read in the order in which they were written to the parcel
        return ConnectorDisplayable(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            readParcelableList(parcel),
            readParcelableList(parcel),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else readParcelableList(parcel),
            parcel.readInt() != 0,
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<StationDetailsDto.Evse>(ConnectorDisplayable::class.java.classLoader)
        )
    }

    /**
     * Creates an array of the requested size with every slot null.
     */
    override fun newArray(size: Int) = arrayOfNulls<ConnectorDisplayable>(size)

    // Reads a size prefix followed by that many parcelables
    @Suppress("UNCHECKED_CAST")
    private fun <T : Parcelable> readParcelableList(parcel: Parcel): ArrayList<T> {
        // A negative size makes the ArrayList constructor throw IllegalArgumentException. A size
        // of zero gives an empty list.
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        repeat(size) {
            // Each item is loaded with ConnectorDisplayable's class loader, and the result is cast
            // to T without a check.
            list.add(parcel.readParcelable<T>(ConnectorDisplayable::class.java.classLoader) as T)
        }
        return list
    }
}
