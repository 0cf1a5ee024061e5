/*
 * Navigation directions from the station detail screen to the WeaklyTariffs destination, passing a
 * single argument object in the bundle under the key args.
 */
package app.stationdetails

import android.os.Bundle
import fi.melranex.R
import android.os.Parcelable
import androidx.navigation.NavDirections
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsNavArgs
import java.io.Serializable

public data class ActionToWeaklyTariffs(
    public val args: WeaklyTariffsNavArgs
) : NavDirections {
    override fun getActionId(): Int = R.id.action_stationDetailFragment_to_weaklyTariffs

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is made on the declared class rather than on the instance, so every call
            // takes the same branch. When the type implements both interfaces, Parcelable wins.
            if (Parcelable::class.java.isAssignableFrom(WeaklyTariffsNavArgs::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WeaklyTariffsNavArgs::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                // Building the bundle fails here whenever the declared class implements neither
                // interface.
                throw UnsupportedOperationException(
                    WeaklyTariffsNavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String = "ActionStationDetailFragmentToWeaklyTariffs(args=" + args + ")"
}
