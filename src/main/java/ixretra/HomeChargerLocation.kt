package ixretra

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The location part of PATCH /smart/home/{id}/update; its street goes out as "address". */
@Serializable
data class HomeChargerLocation(
    val coordinates: UpdateCoordinates? = null,
    @SerialName("address") var street: String? = null,
    var city: String? = null,
)
