/*
 * Verifies the password, then submits the new email together with it, translating only a bad
 * password and a rejected email into its own failures.
 */
package fi.melranex.sharedlogic.feature.account.domain

import fi.melranex.sharedlogic.api.model.HandledHttpException
import repository.AccountRepository

/** Changes the user's email once the password is verified; the password goes along as the code. */
class RequestUpdateEmail(
    private val accountRepository: AccountRepository,
    private val requestVerifyPassword: RequestVerifyPassword,
) {
    suspend fun updateEmail(email: String, password: String) {
        try {
            requestVerifyPassword.verifyPassword(password)
        } catch (e: RequestVerifyPassword.Failure.InvalidPass) {
            throw Failure.InvalidPass
        }
        try {
            accountRepository.updateEmail(email, password, true)
        } catch (e: HandledHttpException) {
            throw if (e.statusCode == 400 || e.statusCode == 422) Failure.InvalidEmail else e
        }
    }

    /**
     * Failure only groups names: its objects extend Exception, not Failure, so each one must be
     * caught on its own.
     */
    class Failure {

        object InvalidEmail : Exception()

        object InvalidPass : Exception()
    }
}
