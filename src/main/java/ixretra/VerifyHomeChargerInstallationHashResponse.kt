/*
 * Holds a serializable home-charger check result; absent strings decode empty, and absent
 * maxCurrent decodes as null.
 */
package ixretra

import kotlinx.serialization.Serializable

@Serializable
data class VerifyHomeChargerInstallationHashResponse(
    val status: String = "",
    val maxCurrent: Int? = null,
    val stationStatus: String = ""
)
