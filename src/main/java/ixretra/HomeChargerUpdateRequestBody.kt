/*
 * Request body for updating a home charger; every field is optional and defaults to null.
 */
package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeChargerUpdateRequestBody(
  var name: String ?= null,
  @SerialName("max_current")
  val maxPower: Int ?= null,
  val location: HomeChargerLocation ?= null,
  @SerialName("current_power_limit")
  var currentPowerLimit: Int ?= null
)
