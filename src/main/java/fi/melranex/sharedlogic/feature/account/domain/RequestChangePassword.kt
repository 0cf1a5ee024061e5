/*
 * Refuses a new password that equals the old one before any request is sent. Then it submits the
 * change, reads the current user's email, and completes a fresh login with that email and the new
 * password.
 */
package fi.melranex.sharedlogic.feature.account.domain

import app.auth.models.ChangePasswordRequestBody
import fi.melranex.sharedlogic.feature.auth.domain.AuthRepository
import kotlinx.coroutines.flow.first
import repository.AccountRepository

/** Changes the password, then signs in again with the new one so that the session goes on. */
class RequestChangePassword(
    private val accountRepository: AccountRepository,
    private val authRepository: AuthRepository,
    private val retrieveUser: RetrieveUser,
) {
    suspend fun changePassword(oldPassword: String, newPassword: String) {
        if (oldPassword == newPassword) throw Failure.SamePassword
        accountRepository.changePassword(ChangePasswordRequestBody(oldPassword, newPassword))
        // Any failure from here on, including an empty list of EMPs, surfaces as ReloginFailed,
        // while a failure of the change request itself propagates unchanged.
        try {
            val email = retrieveUser.observeUser().first()?.email.orEmpty()
            val emp = authRepository.loginInit(email, newPassword, newPassword).availableEMPs.first()
            authRepository.loginRedeem(emp.sellerId)
        } catch (e: Exception) {
            throw Failure.ReloginFailed
        }
    }

    sealed class Failure : Exception() {
        data object ReloginFailed : Failure()
        data object SamePassword : Failure()
    }
}
