package fi.melranex.ui.base

import androidx.annotation.ColorRes
import fi.melranex.R

/** The app's dialogs; their buttons are of a [ButtonType]: a DISABLED button does not act on a click. */
interface BaseDialog {
    enum class ButtonType(@ColorRes val textColorRes: Int, @ColorRes val backgroundColorRes: Int) {
        DEFAULT(R.color.text_primary, R.color.white),
        ACTIVATED(R.color.white, R.color.primary),
        DISABLED(R.color.text_disabled, R.color.divider),
    }
}
