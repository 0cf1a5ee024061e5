/*
 * Holds one payment card's display values, with flags for expiry and default card.
 */
package app.payment.model

import android.graphics.drawable.Drawable

data class CardDisplayable(
    val id: Int,
    val cardName: String?, val number: String?, val expirationDate: String?, val expired: Boolean, val issuer: String?,
    val issuerIcon: Drawable?,
    val isDefault: Boolean
)
