/*
 * Errors registration can raise: a server rejection with its message, or a list of per-field
 * validation failures.
 */
package fi.melranex.sharedlogic.refactored.domain.usecase

import wrappers.ValidationError

sealed class RegisterNewCustomerError: Exception() {
    data class RegistrationFailed(override val message: String): RegisterNewCustomerError()

    data class ValidationFailed(val errors: List<ValidationError>): RegisterNewCustomerError()
}
