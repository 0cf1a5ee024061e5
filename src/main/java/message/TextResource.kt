package message

import androidx.annotation.StringRes

/** A text given by its string resource. */
data class TextResource(@StringRes val id: Int)
