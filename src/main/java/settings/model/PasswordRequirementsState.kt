package settings.model

import android.text.SpannableStringBuilder
import app.ui3.PasswordValidateResult

/**
 * The requirement hint under the new-password field: the check result, the highlighted hint, its
 * colour, the label, whether the password may be submitted, and the hint's text appearance.
 */
data class PasswordRequirementsState(
    val result: PasswordValidateResult,
    val requirements: SpannableStringBuilder?,
    val color: Int,
    val message: String,
    val isValid: Boolean,
    val textAppearance: Int
)
