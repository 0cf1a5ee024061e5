/*
 * Holds the account's locally kept user data: a disk-backed store and two reactive holders, each
 * exposed as a flow.
 */
package fi.melranex.sharedlogic.feature.account.data

import kotlinx.coroutines.flow.map
import app.state.StatsStateHolder as ReactiveValueHolder
import fi.melranex.data.store.disk.SharedPreferencesStore
import ralnonor.UserDataResponse
import kotlin.reflect.typeOf

class AccountLocalDataSource(
    private val remoteStore: SharedPreferencesStore,
    val preferencesStore: ReactiveValueHolder,
    val cacheStore: ReactiveValueHolder
) {
    /**
     * Observes the same "Me" key that saveUser writes, so saved users show up here.
     */
    val userStorage = remoteStore.observe<UserDataResponse>("Me", typeOf<UserDataResponse>())
    /**
     * Passes the holder's values through unchanged.
     */
    val userWrapper = preferencesStore.observe().map { it }
    /**
     * Reads the same holder that store returns.
     */
    val userFlow = cacheStore.observe()

    /** The user's products info kept in memory; the logout reset clears it. */
    val store get() = cacheStore

    suspend fun saveUser(user: UserDataResponse) {
        // The user is written first, then the save time in epoch milliseconds under its own key.
        remoteStore.putValue("Me", user)
        remoteStore.putValue("USER_SAVED_TIMESTAMP", System.currentTimeMillis())
    }
}
