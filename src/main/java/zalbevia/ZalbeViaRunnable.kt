package zalbevia

import app.databinding.FormFieldsBinding
import app.ui.helpers.setVisibleOrInvisible

import kotlin.jvm.internal.Ref

class ZalbeViaRunnable(
    private val binding: FormFieldsBinding,
    private val wasStarted: Ref.BooleanRef,
    private val onToggled: ((Boolean) -> Any?)?
) : Runnable {

    /**
     * Flips enabled through its setter, which tells the bound consent, with null counting as not enabled, so null becomes true. Clearing
     * wasStarted lets the next click start an animation again. onToggled gets the new state.
     */
    override fun run() {
        with(binding) {
            setEnabled(enabled != true)
            checkBox.setVisibleOrInvisible(true)
            animation.setVisibleOrInvisible(false)
            wasStarted.element = false

            onToggled?.invoke(enabled ?: false)
        }
    }
}
