package app.ui.helpers

/** A screen told when the soft keyboard opens or closes (KeyboardUtils.addLayoutListener). */
interface KeyboardVisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
