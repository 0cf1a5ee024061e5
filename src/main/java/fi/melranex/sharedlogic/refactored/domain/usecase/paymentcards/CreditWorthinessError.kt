/*
 * Sealed error type whose only case carries a failure message.
 */
package fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards

sealed class CreditWorthinessError : Exception() {
    data class WorthinessFailed(override val message: String) : CreditWorthinessError()
}
