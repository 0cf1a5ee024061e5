package fi.melranex.sharedlogic.feature.account.domain

import kotlinx.coroutines.flow.first
import ralnonor.UserDataResponse
import repository.AccountRepository

/** Sends the user's profile as [updateProfile]'s function changes it; the server's answer is stored. */
class RequestUpdateProfile(
    val repository: AccountRepository,
    private val retrieveUser: RetrieveUser,
) {
    suspend fun updateProfile(update: (UserDataResponse) -> UserDataResponse): UserDataResponse {
        val user = retrieveUser.observeUser().first() ?: retrieveUser.run { refresh(); observeUser().first() }
        return repository.updateProfileInfo(update(user ?: UserDataResponse()))
    }
}
