package app.ui3

/**
 * The password strength that the create-password screens show: INITIAL before a password is rated,
 * unknown when rating fails, then weakest to strongest.
 */
enum class UiPasswordStrength {
    INITIAL, unknown, veryWeak, weak, fair, good, strong
}
