/*
 * Verifies the password and maps its two failure kinds to DeleteAccountError. The repository is
 * asked to cancel the account only after verification succeeds.
 */
package fi.melranex.sharedlogic.feature.account.domain

import repository.AccountRepository

/** Cancels the account once the password is verified. */
class RequestDeleteAccount(
    private val accountRepository: AccountRepository,
    private val requestVerifyPassword: RequestVerifyPassword,
) {
    suspend fun deleteAccount(password: String) {
        try {
            requestVerifyPassword.verifyPassword(password)
        } catch (e: RequestVerifyPassword.Failure.InvalidPass) {
            // A wrong password and a failed request become distinct errors so that callers can
            // tell them apart. Any other exception passes through unchanged.
            throw DeleteAccountError.InvalidPass
        } catch (e: RequestVerifyPassword.Failure.RequestError) {
            throw DeleteAccountError.VerifyPassFailed
        }
        // This line is reached only when verification returned without throwing.
        accountRepository.cancelAccount()
    }
}
