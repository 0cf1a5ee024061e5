package fi.melranex.core.navigation

import app.databinding.BaseProfileBinding

/**
 * A screen's callback chosen by [kind]. Kind 8: the plug-and-charge confirmation was dismissed, so the home
 * charger edit screen's switch goes back off.
 */
class ThunkDispatcher(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 8) (target as BaseProfileBinding).progressRow.toggle.isChecked = false
    }
}
