package fi.melranex.refactor.registration.chargecountryselection

import fi.melranex.refactor.ui.binderadapter.BinderCell
import kotlinx.parcelize.Parcelize

/** A charge country row shown until the countries have loaded, keyed by its position. */
@Parcelize
data class ChargeCountryPlaceholderCell(val index: Int) : BinderCell {
    override val key: Any get() = index
}
