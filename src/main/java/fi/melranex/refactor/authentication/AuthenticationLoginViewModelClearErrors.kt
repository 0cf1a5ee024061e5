/*
 * Resets both error text holders of the login view model to empty strings.
 */
package fi.melranex.refactor.authentication

internal suspend fun AuthenticationLoginViewModel.clearErrors() {
    errorMessage.value = ""
    errorMessages.value = ""
}
