package fi.melranex.sharedlogic.feature.firebase.data

/** The push token kept on the device and registered with the backend. */
import kotlinx.coroutines.flow.Flow

interface FirebaseTokenRepository {
    /** The token saved on this device, empty when none is saved. */
    val tokenFlow: Flow<String>

    suspend fun saveTokenToLocal(newToken: String)

    suspend fun sendTokenToRemote(newToken: String): Any

    suspend fun deleteRemoteToken(): Any
}
