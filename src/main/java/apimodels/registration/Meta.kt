/*
 * Metadata block holding only a brand, which is empty when absent.
 */
package apimodels.registration

import kotlinx.serialization.Serializable

@Serializable
data class Meta(
        val brand: String = "",
)
