/*
 * Navigation directions from the station detail screen to the card details destination. Two
 * Boolean flags mark where the navigation came from, and an optional station id travels in the
 * bundle handed to the navigation component.
 */
package app.stationdetails

import android.os.Bundle
import fi.melranex.R
import androidx.navigation.NavDirections

public data class ActionToOtpCardDetailsFragment(
    public val fromStationDetails: Boolean,
    public val fromProfile: Boolean,
    public val stationId: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_stationDetailFragment_to_otpCardDetailsFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("fromStationDetails", this.fromStationDetails)
            result.putBoolean("fromProfile", this.fromProfile)
            // This key matches the one ActionToGetStartedFragment uses rather than the property
            // name. A null id is stored as a null string.
            result.putString("stationIdFromStationDetailFragment", this.stationId)
            return result
        }

    override fun toString(): String {
        val result = StringBuilder()
        result.append("ActionStationDetailFragmentToOtpCardDetailsFragment(")
        result.append("fromStationDetails=")
        result.append(this.fromStationDetails)
        result.append(", ")
        result.append("fromProfile=")
        result.append(this.fromProfile)
        result.append(", ")
        result.append("stationIdFromStationDetailFragment=")
        result.append(this.stationId)
        result.append(")")
        return result.toString()
    }
}
