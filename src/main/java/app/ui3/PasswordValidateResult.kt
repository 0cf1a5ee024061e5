package app.ui3

/**
 * What a password check found: a broken rule or a strength rating.
 */
interface PasswordValidateResult
