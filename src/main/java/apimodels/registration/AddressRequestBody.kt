/*
 * Serializable address payload: street, zip code, city and country default to empty strings, and
 * additional and moreDetails default to null.
 */
package apimodels.registration

import kotlinx.serialization.Serializable

@Serializable
data class AddressRequestBody(
        val street: String = "",
        val additional: String? = null,
        val zipCode: String = "",
        val city: String = "",
        val country: String = "",
        val moreDetails: String? = null
)
