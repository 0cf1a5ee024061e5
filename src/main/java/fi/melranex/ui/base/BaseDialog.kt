package fi.melranex.ui.base

/** The app's dialogs; their buttons are of a [ButtonType]: a DISABLED button does not act on a click. */
interface BaseDialog {
    enum class ButtonType { DEFAULT, ACTIVATED, DISABLED }
}
