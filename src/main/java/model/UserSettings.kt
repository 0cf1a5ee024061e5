/*
 * Serializable charger filter settings whose socket map is completed at construction with every
 * name in socketTypeNames.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.data.model.UserSettings")
data class UserSettings(
	@SerialName("_filterSocketTypes")
	val filterSocketTypes: MutableMap<String, Boolean> = mutableMapOf(),
	val filterShowThirdParty: Boolean = false,
	val filterFreeForAllStations: Boolean = false,
	val filterPowerMinimum: Int = 0,
	val filterPowerMaximum: Int = 5,
	val filterShowRoamingStations: Boolean? = null
){
	init {
		addMissingSocketTypes()
	}
	// Socket types missing from the filter are enabled, except Schuko and Type J
	fun addMissingSocketTypes() {
		// Entries already present keep their value. The passed-in map is changed in place, not
		// copied.
		socketTypeNames.forEach {socketName ->
			if (filterSocketTypes.containsKey(socketName).not()) {
				// For example, a map holding only {"CCS": false} keeps CCS false, adds CHAdeMO as
				// true and adds Schuko as false.
				filterSocketTypes[socketName] =
					socketName != "Schuko" && socketName != "Type J"
			}
		}
	}
	companion object {
		val socketTypeNames = arrayOf(
			"CHAdeMO",
			"CCS",
			"Type 1",
			"Mennekes",
			"Type 3",
			"Schuko",
			"Type J"
		)
	}
}
