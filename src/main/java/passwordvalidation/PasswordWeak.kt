package passwordvalidation

import app.ui3.PasswordValidateResult

/**
 * A password that keeps the rules but is rated weak.
 */
enum class PasswordWeak : PasswordValidateResult { DEFAULT }
