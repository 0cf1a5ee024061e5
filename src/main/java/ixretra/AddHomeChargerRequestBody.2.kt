package ixretra

import kotlinx.serialization.Serializable

/**
 * Absent key gives "", but an explicit null is kept.
 */
@Serializable
data class AddHomeChargerRequestBody(
    val hash: String? = ""
)
