package states

import fi.melranex.R

/**
 * Holds the extra drawable states a view merges into its own; updateStates(true) sets the
 * customState state.
 */
class StateHolder(size: Int, initial: Int) {
    var target: Any? = null

    fun updateStates(enabled: Boolean) {
        target = if (enabled) intArrayOf(R.attr.customState) else null
    }
}
