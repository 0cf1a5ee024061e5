/*
 * Stores the user, refresh and redeem tokens in a key-value store under fixed keys and exposes
 * each one as a flow in which a missing value reads as an empty string. The tokens flow combines
 * the user and refresh flows into an AuthTokens value. The save and clear methods write the same
 * keys that the flows observe.
 */
package fi.melranex.sharedlogic.refactored.data.local

import fi.melranex.sharedlogic.feature.auth.domain.AuthTokens
import fi.melranex.core.util.transformLatest
import fi.melranex.data.store.disk.SharedPreferencesStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import storage.KeyValueStore as DataStore
import kotlin.reflect.typeOf

/**
 * The store must be a SharedPreferencesStore. Every property and method casts it, so any other
 * implementation throws ClassCastException as soon as the object is built.
 */
class AuthLocalDataSource(
    private val store: DataStore,
) {

    /**
     * The mapper turns a null value from an absent key into an empty string, so downstream code
     * never sees null.
     */
    val userToken: Flow<String> =
        transformLatest({ s -> s ?: "" }, (store as SharedPreferencesStore).observe<String>("UserToken", typeOf<String>()))

    val refreshToken: Flow<String> =
        transformLatest({ s -> s ?: "" }, (store as SharedPreferencesStore).observe<String>("RefreshToken", typeOf<String>()))

    val redeemToken: Flow<String> =
        transformLatest({ s -> s ?: "" }, (store as SharedPreferencesStore).observe<String>("RedeemToken", typeOf<String>()))

    // No tokens when both the user token and the refresh token are empty
    val tokens: Flow<AuthTokens?> = transformLatest(
        { pair -> pair?.let { AuthTokens(it.first, it.second) } },
        combine(userToken, refreshToken) { token, refresh ->
            if (token.isEmpty() && refresh.isEmpty()) null else Pair(token, refresh)
        },
    )

    val tokenVersion = MutableStateFlow(-1L)

    suspend fun saveUserToken(token: String) {
        (store as SharedPreferencesStore).putValue("UserToken", token)
    }

    suspend fun saveRefreshToken(token: String) {
        (store as SharedPreferencesStore).putValue("RefreshToken", token)
    }

    suspend fun saveRedeemToken(token: String) {
        (store as SharedPreferencesStore).putValue("RedeemToken", token)
    }

    /**
     * Clearing writes empty strings instead of removing the keys. Afterwards, both the user and
     * refresh values are empty, so tokens emits null.
     */
    suspend fun clearTokens() {
        saveUserToken("")
        saveRefreshToken("")
        saveRedeemToken("")
    }

}
