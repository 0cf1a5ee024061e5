/*
 * Holds one receipt entry; every field has a default, and only currency is non-nullable.
 */
package app.payments.api

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptResponse(
    val year: String? = "",
    val date: String? = "",
    val number: String? = "",
    val amount: Double? = 0.0,
    val type: String? = "",
    val id: String? = "",
    val currency: String = ""
)
