package fi.melranex.sharedlogic.feature.auth.domain

import app.auth.models.LoginInitResponse
import app.auth.models.LoginRedeemResponse
import app.executors.LogoutEvent
import fi.melranex.sharedlogic.api.model.HandledHttpException
import kotlinx.coroutines.flow.Flow

/** Sign-in, token and session state of the user, as the auth use cases call it. */
interface AuthRepository {
    /** The user's bearer token, "" while logged out. */
    val bearerToken: Flow<String>

    /** The stored tokens, null while neither is stored. */
    val tokens: Flow<AuthTokens?>

    suspend fun loginInit(email: String, password: String, passwordConfirmation: String): LoginInitResponse

    suspend fun loginRedeem(verificationCode: Int): LoginRedeemResponse

    suspend fun logout(event: LogoutEvent)

    suspend fun refresh()

    suspend fun reportFailedRefresh(e: HandledHttpException)

    suspend fun saveLogoutTime(time: Long)

    /** The time saved by [saveLogoutTime], 0 while none is saved. */
    fun getSessionFlow(): Flow<Long>
}
