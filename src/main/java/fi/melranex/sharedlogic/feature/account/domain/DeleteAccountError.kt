/*
 * Sealed exception hierarchy for deleting an account, so callers can match every failure
 * exhaustively; all cases are message-free singletons except DeleteAccountFailed, which carries
 * its own message.
 */
package fi.melranex.sharedlogic.feature.account.domain

sealed class DeleteAccountError : Exception() {

    data object VerifyPassFailed : DeleteAccountError()

    data object CriteriaNotMet : DeleteAccountError()

    data object InvalidPass : DeleteAccountError()

    data object PaymentCardMissing : DeleteAccountError()

    data object PaymentCardExpired : DeleteAccountError()

    data object InDebtCollection : DeleteAccountError()

    data class DeleteAccountFailed(override val message: String) : DeleteAccountError()
}
