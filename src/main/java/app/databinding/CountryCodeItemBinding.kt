/*
 * Binds one row of a country-code list: it shows a cell's flag and title, highlights the row whose
 * countryCode equals the view model's selectedCountry value, and on click passes that code to j on
 * selectedCountry and then calls close(). B() stores the cell (variable 19) or the view model
 * (variable 146) and sets a dirty bit. s() sets bit 0x1 for observed slot 0. g() takes and clears
 * all pending bits under the lock, then updates only the views those bits reach. init calls o()
 * last, after every view and the listener exist.
 */
package app.databinding

import app.ui.helpers.setOnClickCallback
import app.ui.helpers.setVisibleOrGone
import android.graphics.drawable.ColorDrawable
import android.view.View

import callback.ActionListener
import callback.ActionListenerImpl
import kotlinx.coroutines.flow.j
import fi.melranex.features.widget.phone.CountryCodeCell
import fi.melranex.features.widget.phone.CountryCodeSelectorViewModel
import fi.melranex.refactor.ui.widget.common.CommonImageView
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout
import fi.melranex.refactor.ui.widget.common.CommonText

class CountryCodeItemBinding private constructor(view: View, bindings: Array<Any?>) : AnimationBaseBinding(1, view, null), ActionListener {

    /**
     * Pending-change bits are 0x1 for the selection value, 0x2 for the cell, 0x4 for the view
     * model and 0x8 for a full rebind from o(). g() adds 0x10 or 0x20 for the selected outcome.
     * o() in init replaces the -1 start.
     */
    var dirtyFlags : Long = -1
    val rootLayout : CommonLinearLayout
    val iconView : CommonImageView
    val titleText : CommonText
    val checkIcon : CommonImageView
    /**
     * Built once, with this binding as the listener and id 1, so g() attaches it only on the full
     * rebind (bit 0x8).
     */
    val clickListener: ActionListenerImpl

    constructor(view: View) : this(view, Y.n_2.q(view, 4, null, null))

    init {
        rootLayout = bindings[0] as CommonLinearLayout
        rootLayout.run { setTag(null) }
        iconView = bindings[1] as CommonImageView
        iconView.run { setTag(null) }
        titleText = bindings[2] as CommonText
        titleText.run { setTag(null) }
        checkIcon = bindings[3] as CommonImageView
        checkIcon.run { setTag(null) }
        z(view)
        this.clickListener = ActionListenerImpl(this, 1)
        o()
    }

    override fun B(variableId: Int, value: Any?) : Boolean {
        var consumed = false
        if (19 == variableId) {
            this.secondView = value as CountryCodeCell?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2
            }
            e(19)
            u()
            consumed = true
        }
        if (146 == variableId) {
            this.firstView = value as CountryCodeSelectorViewModel?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4
            }
            e(146)
            u()
            consumed = true
        }
        return consumed
    }

    /**
     * Reads both variables at click time, not bind time. Without a view model a click does
     * nothing; with a view model but no cell, the !! throws.
     */
    override fun onAction(sourceId: Int) {
        val countryCodeCell: CountryCodeCell? = this.secondView as CountryCodeCell?
        val countryCodeSelectorViewModel: CountryCodeSelectorViewModel? = this.firstView  as CountryCodeSelectorViewModel?
        if (countryCodeSelectorViewModel != null) {
            (countryCodeSelectorViewModel.selectedCountry as kotlinx.coroutines.flow.t_2<String?>).j(countryCodeCell!!.countryCode)
            countryCodeSelectorViewModel.close()
        }
    }

    override fun g() {
        var flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val countryCodeCell: CountryCodeCell? = this.secondView as CountryCodeCell?
        val countryCodeSelectorViewModel: CountryCodeSelectorViewModel? = this.firstView as CountryCodeSelectorViewModel?
        val changedBits = flags and 0xfL
        var title: String? = null
        var backgroundColor = 0
        var iconRes = 0
        var selected = false
        if (changedBits != 0L) {
            val countryCode = countryCodeCell?.countryCode
            val selectedCodeFlow = countryCodeSelectorViewModel?.selectedCountry
            Y.p_2.g(this, 0, selectedCodeFlow)
            // With no view model the selection is null, so a cell whose countryCode is also null
            // counts as selected.
            val selection = if (selectedCodeFlow != null) {
                (selectedCodeFlow as kotlinx.coroutines.flow.t_2<*>).value as String?
            } else {
                null
            }
            // Content comparison of the selected code and this cell's code
            selected = selection == countryCode
            if (changedBits != 0L) {
                flags = flags or if (selected) 32L else 16L
            }
            // Example: selection "44" and countryCode "44" give selected true, so the first id
            // goes to Y.n_2.k and its result becomes the row's ColorDrawable below.
            backgroundColor = Y.n_2.k(rootLayout, if (selected) 2131099685 else 2131101017)
            // Flag and title are read only when the cell changed or on a full rebind (mask 0xa).
            // The same mask guards applying them, so a selection-only change never writes the 0
            // and null defaults.
            if ((flags and 0xaL) != 0L && countryCodeCell != null) {
                iconRes = countryCodeCell.flagRes
                title = countryCodeCell.countryTitle
            }
        }
        if ((15L and flags) != 0L) {
            rootLayout.background = ColorDrawable(backgroundColor)
            rootLayout.isActivated = selected
            checkIcon.setVisibleOrGone(selected)
        }
        if ((8L and flags) != 0L) {
            rootLayout.setOnClickCallback(this.clickListener)
        }
        if ((flags and 10L) != 0L) {
            iconView.setImageResource(iconRes)
            Vb.J_2.r(titleText, title)
        }
    }

    override fun m(): Boolean {
        synchronized(this) {
            val j = this.dirtyFlags
            if (j == 0L) {
                return false
            }
        }
        return true
    }

    override fun o() {
        synchronized(this) {
            this.dirtyFlags = 8L
        }
        u()
    }

    /**
     * Only slot 0, which g() pairs with selectedCountry, and field 0 set bit 0x1; every other
     * combination returns false.
     */
    override fun s(localFieldId: Int, fieldId: Int, value: Any?) : Boolean {
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1
            }
            return true
        }
        return false
    }
}
