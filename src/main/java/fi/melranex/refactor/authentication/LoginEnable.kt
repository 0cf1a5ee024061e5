/*
 * Allows login only when both fields hold non-whitespace text and neither error flag is set.
 */
package fi.melranex.refactor.authentication

internal fun loginEnabled(
    email: CharSequence,
    password: CharSequence,
    hasEmailError: Boolean,
    hasPasswordError: Boolean,
): Boolean {
    return email.isNotBlank() && password.isNotBlank() && !hasEmailError && !hasPasswordError
}
