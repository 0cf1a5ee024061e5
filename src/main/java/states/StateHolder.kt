package states

import fi.melranex.R
import fi.melranex.refactor.ui.widget.common.CommonDrawableState

/**
 * Holds the extra drawable states a view merges into its own; updateStates(true) sets the
 * customState state.
 */
class StateHolder(size: Int, initial: Int) {
    var target: Any? = null

    fun updateStates(enabled: Boolean) {
        target = if (enabled) intArrayOf(R.attr.customState) else null
    }

    /** Sets the given states' attributes, or clears them. */
    fun updateStates(enabled: Boolean, vararg states: CommonDrawableState) {
        target = if (enabled) states.map { it.attr }.toIntArray() else null
    }
}
