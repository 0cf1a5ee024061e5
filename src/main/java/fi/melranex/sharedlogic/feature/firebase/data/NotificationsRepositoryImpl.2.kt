/*
 * Records, per signed-in user, whether notifications are enabled and whether the notifications
 * info screen was shown, as two lists of user id strings in a key-value store. Each write resolves
 * the current user, checks membership, then adds or removes that id and stores the whole list. The
 * public flows map each list to whether it contains the current user.
 */
package fi.melranex.sharedlogic.feature.firebase.data

import repository.AccountRepository
import datasource.NotificationsStatusDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import storage.KeyValueStore
import storage.get

internal class NotificationsRepositoryImpl(
    private val store: KeyValueStore,
    private val accountData: AccountRepository,
) : NotificationsStatusDataSource {
    private suspend fun currentUserId(): String {
        return accountData.store.first()?.id?.toString() ?: throw UserNotLoggedIn
    }

    override suspend fun enable() {
        // The early return keeps ids unique: with stored ["7"] and user 7, enable writes nothing.
        if (notificationsEnabledFlow.map { currentUserId() in it }.first()) return

        val currentList = notificationsEnabledFlow.first()
        val newList = currentList + currentUserId()
        store.put("UsersNotificationsEnabled", newList)
    }

    override suspend fun disable() {
        if (!notificationsEnabledFlow.map { currentUserId() in it }.first()) return

        val currentList = notificationsEnabledFlow.first()
        val newList = currentList - currentUserId()
        store.put("UsersNotificationsEnabled", newList)
    }

    override suspend fun setInfoScreenAsShown() {
        if (infoShownFlow.map { currentUserId() in it }.first()) return

        val currentList = infoShownFlow.first()
        val newList = currentList + currentUserId()
        store.put("UsersIsNotificationsInfoShown", newList)
    }

    override fun notificationsEnabledFlow(): Flow<Boolean> = notificationsEnabledFlow.map { currentUserId() in it }

    override fun infoShownFlow(): Flow<Boolean> = infoShownFlow.map { currentUserId() in it }

    /**
     * The getter builds a fresh flow on every access, and a missing key reads as an empty list, so
     * no user counts as enabled.
     */
    private val notificationsEnabledFlow: Flow<List<String>>
        get() = store.get<List<String>>("UsersNotificationsEnabled", emptyList())

    private val infoShownFlow: Flow<List<String>>
        get() = store.get<List<String>>("UsersIsNotificationsInfoShown", emptyList())

    // Thrown when no user is signed in.
    object UserNotLoggedIn : Exception()
}
