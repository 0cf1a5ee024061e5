/*
 * Tracks, per logged-in user, whether notifications are enabled and whether the info screen has
 * been seen, storing each as a list of user ids under its own key. Read flows map the stored list
 * to a boolean for the current user. Writes read the list once, adjust it and store the whole list
 * back. Every operation looks up the current user first and throws UserNotLoggedIn when nobody is
 * logged in.
 */
package fi.melranex.sharedlogic.feature.firebase.data

import fi.melranex.core.util.transformLatest
import fi.melranex.data.store.disk.KeyValueStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class NotificationsRepositoryImpl(
    private val store: KeyValueStore,
    private val loggedInUserId: Flow<String?>,
) : NotificationsRepository {
    // Ids of the users who have enabled notifications
    private val enabledUserIds: Flow<List<String>> = store
        .observe<List<String>>(NOTIFICATIONS_ENABLED)
        .transformLatest(NotificationsRepositoryImplSpecialInlinedGet1<List<String>>(emptyList()))

    // Ids of the users who have already seen the notifications info screen
    private val infoScreenShownUserIds: Flow<List<String>> = store
        .observe<List<String>>(INFO_SCREEN_SHOWN)
        .transformLatest(NotificationsRepositoryImplSpecialInlinedGet2<List<String>>(emptyList()))

    /**
     * The user id is fetched again for each emitted list, so a change in the list triggers
     * re-evaluation, but a login change alone emits nothing.
     */
    override fun isEnabled(): Flow<Boolean> = enabledUserIds.map { userIds ->
        userIds.contains(currentUserId())
    }

    override fun infoScreenShown(): Flow<Boolean> = infoScreenShownUserIds.map { userIds ->
        userIds.contains(currentUserId())
    }

    override suspend fun enable() {
        val userId: String = currentUserId()
        val userIds: List<String> = enabledUserIds.first()
        // The guard keeps the list free of duplicates and skips a needless write; for example,
        // ["a"] stays ["a"] when "a" enables again.
        if (userId !in userIds) {
            store.putValue(NOTIFICATIONS_ENABLED, userIds + userId)
        }
    }

    override suspend fun disable() {
        val userId: String = currentUserId()
        val userIds: List<String> = enabledUserIds.first()
        // Writes even when the id was absent, and filter removes every occurrence of it.
        store.putValue(NOTIFICATIONS_ENABLED, userIds.filter { it != userId })
    }

    override suspend fun setInfoScreenAsShown() {
        val userId: String = currentUserId()
        val userIds: List<String> = infoScreenShownUserIds.first()
        if (userId !in userIds) {
            store.putValue(INFO_SCREEN_SHOWN, userIds + userId)
        }
    }

    /**
     * Takes the current value of the login flow, and null becomes the UserNotLoggedIn exception.
     */
    private suspend fun currentUserId(): String = loggedInUserId.first() ?: throw UserNotLoggedIn

    object UserNotLoggedIn : Exception()

    companion object {
        private const val NOTIFICATIONS_ENABLED = "NotificationsEnabled"
        private const val INFO_SCREEN_SHOWN = "NotificationsInfoScreenShown"
    }
}
