/*
 * Navigation directions from the station detail screen to the get-started destination. They carry
 * two Boolean flags and an optional station id, and the navigation component reads both the action
 * id and the argument bundle built here.
 */
package app.stationdetails

import android.os.Bundle
import fi.melranex.R
import androidx.navigation.NavDirections

public data class ActionToGetStartedFragment(
    public val otpEnabled: Boolean,
    public val otpInAppEnabled: Boolean,
    public val stationId: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_stationDetailFragment_to_getStartedFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("otpEnabled", this.otpEnabled)
            result.putBoolean("otpInAppEnabled", this.otpInAppEnabled)
            // The bundle key is not the property name, so the destination must read the id under
            // this key. A null id is stored as a null string entry.
            result.putString("stationIdFromStationDetailFragment", this.stationId)
            return result
        }

    override fun toString(): String {
        val result = StringBuilder()
        result.append("ActionStationDetailFragmentToGetStartedFragment(")
        result.append("otpEnabled=")
        result.append(this.otpEnabled)
        result.append(", ")
        result.append("otpInAppEnabled=")
        result.append(this.otpInAppEnabled)
        result.append(", ")
        result.append("stationIdFromStationDetailFragment=")
        result.append(this.stationId)
        result.append(")")
        return result.toString()
    }
}
