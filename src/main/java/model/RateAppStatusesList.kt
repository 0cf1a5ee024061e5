/*
 * Serializable wrapper for a mutable list of RateAppStatus entries, empty by default.
 */
package model

import java.util.ArrayList

import kotlinx.serialization.Serializable

@Serializable
data class RateAppStatusesList(
	var list:ArrayList<RateAppStatus> = ArrayList()
)
