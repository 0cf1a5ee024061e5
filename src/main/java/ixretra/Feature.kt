/*
 * Holds one charger feature's name; a missing name decodes as an empty string, not null.
 */
package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargersResponse.Charger.Feature")
data class Feature(val name: String? = "")
