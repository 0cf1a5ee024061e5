/*
 * Holds a nullable logo, a nullable color and a nullable brightElements flag.
 */
package api.serialization

import kotlinx.serialization.Serializable

@Serializable
data class BrandedContent(
    var logo: String? = "",
    var color: String? = "",
    var brightElements: Boolean? = null
)
