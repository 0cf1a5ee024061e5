package zalbevia

import app.databinding.BaseCheckboxBinding
import app.ui.helpers.setVisibleOrInvisible

import kotlin.jvm.internal.Ref

class ZalbeViaRunnable(
    private val binding: BaseCheckboxBinding,
    private val wasStarted: Ref.BooleanRef,
    private val onToggled: ((Boolean) -> Unit)?
) : Runnable {

    /**
     * Flips isEnabled, with null counting as not enabled, so null becomes true. Clearing
     * wasStarted lets the next click start an animation again. onToggled gets the new state.
     */
    override fun run() {
        with(binding) {
            isEnabled = isEnabled != true
            checkbox.setVisibleOrInvisible(true)
            zalbeVia.setVisibleOrInvisible(false)
            wasStarted.element = false

            onToggled?.invoke(isEnabled ?: false)
        }
    }
}
