/*
 * Parcelable list row holding one country's code, display title and flag drawable, keyed by the
 * code.
 */
package fi.melranex.features.widget.phone

import fi.melranex.refactor.ui.binderadapter.BinderCell
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryCodeCell(
    val countryCode: String,
    val countryTitle: String,
    val flagRes: Int,
) : BinderCell {
    override val key: Any
        get() = countryCode
}
