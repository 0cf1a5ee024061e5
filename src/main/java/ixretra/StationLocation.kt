package ixretra

import kotlinx.serialization.Serializable

/** Where a home charger's station stands, as GET /smart/home gives it. */
@Serializable
data class StationLocation(
    val id: Int = 0,
    val place: String? = null,
    val address: String? = null,
    val city: String? = null,
    val accessibility: String? = null,
    val openHours: String? = null,
    val contact: String? = null,
    val coordinates: StationCoordinates? = null,
)
