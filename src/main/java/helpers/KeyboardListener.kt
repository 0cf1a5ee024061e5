package helpers

import app.ui.helpers.KeyboardVisibilityListener

/** A screen told when the soft keyboard opens or closes, under the name the code-entry screen gives it. */
interface KeyboardListener : KeyboardVisibilityListener {
    fun keyboardVisibilityChanged(visible: Boolean)

    override fun onVisibilityChanged(visible: Boolean) = keyboardVisibilityChanged(visible)
}
