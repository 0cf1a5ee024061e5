package app.displayable

import android.graphics.drawable.Drawable
import fi.melranex.features.profile.model.StyledSpan

/**
 * Read-only row state; name, address, id and illustration may each be null.
 */
data class HomeChargersItemDisplayable (
    val name: String?,
    val address: String?,
    val modelDetails: StyledSpan,
    val statusColor: Int,
    val statusText: String,
    val editEnabled: Boolean,
    val rebootEnabled: Boolean,
    @JvmField val chargerId: String?,
    val privateChargerIllustration: Drawable?,
) {
    // The row's texts and illustration under the names the row's binding reads
    @JvmField val title = name
    @JvmField val valueHint = address
    @JvmField val rightIcon = privateChargerIllustration
}
