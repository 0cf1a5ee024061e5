package passwordvalidation

import app.ui3.PasswordValidateResult

/**
 * A password that keeps the rules and is rated medium.
 */
enum class PasswordMedium : PasswordValidateResult { DEFAULT }
