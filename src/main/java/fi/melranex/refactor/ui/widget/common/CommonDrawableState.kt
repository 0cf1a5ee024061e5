package fi.melranex.refactor.ui.widget.common

import androidx.annotation.AttrRes
import fi.melranex.R

/** An extra drawable state that a common view can take, by its state attribute. */
enum class CommonDrawableState(@AttrRes val attr: Int) {
    Current(R.attr.customState)
}
