/*
 * Holds three fixed values: it reports the id actionProfileToOtpCardDetailsFragment from b and the
 * values as a Bundle from a. Equals, hashCode and toString are all built from the same three
 * properties.
 */
package app.profile.flow

import android.os.Bundle
import androidx.recyclerview.widget.J_2
import r0.t_2
import fi.melranex.R

class ActionProfileToOtpCardDetailsDirections(
    val fromStationDetails: Boolean,
    val fromProfile: Boolean,
    val stationIdFromStationDetailFragment: String?
) : t_2 {

    override fun b() = R.id.actionProfileToOtpCardDetailsFragment

    /**
     * Each Bundle key matches its property name, and a null station id is stored as a null string
     * entry.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putBoolean("fromStationDetails", this.fromStationDetails)
        result.putBoolean("fromProfile", this.fromProfile)
        result.putString("stationIdFromStationDetailFragment", this.stationIdFromStationDetailFragment)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionProfileToOtpCardDetailsDirections) {
            return false
        }
        if (this.fromStationDetails != other.fromStationDetails) {
            return false
        }
        if (this.fromProfile != other.fromProfile) {
            return false
        }
        // Kotlin == on strings treats two null station ids as equal.
        return if (this.stationIdFromStationDetailFragment != other.stationIdFromStationDetailFragment) false else true
    }

    override fun hashCode(): Int {
        // The nullable hashCode extension makes a null station id add 0 here.
        return J_2.d(this.fromProfile, fromStationDetails.hashCode() * 31, 31) + this.stationIdFromStationDetailFragment.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ActionProfileToOtpCardDetailsFragment(")
        sb.append("fromStationDetails=")
        sb.append(this.fromStationDetails)
        sb.append(", ")
        sb.append("fromProfile=")
        sb.append(this.fromProfile)
        sb.append(", ")
        sb.append("stationIdFromStationDetailFragment=")
        sb.append(this.stationIdFromStationDetailFragment)
        sb.append(")")
        return sb.toString()
    }
}
