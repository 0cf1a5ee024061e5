/*
 * Holds one immutable snapshot of the password screen's display state, including the strength,
 * optional styled helper text and whether moving on is enabled.
 */
package app.registration.ui

import android.text.SpannableStringBuilder
import app.ui3.UiPasswordStrength

data class CreatePasswordUiModel (
    val uiPasswordStrength: UiPasswordStrength,
    val helperText: SpannableStringBuilder?,
    val bottomLineColor: Int,
    val descriptionText: String,
    val nextEnable: Boolean,
    val instructionTextStyle: Int
)
