package passwordvalidation

import app.ui3.PasswordValidateResult

/**
 * A rule that a new password breaks; EMPTY stands for nothing typed yet.
 */
enum class PasswordRule : PasswordValidateResult { EMPTY, TOO_SHORT, NO_SPECIAL, NO_NUMBER }
