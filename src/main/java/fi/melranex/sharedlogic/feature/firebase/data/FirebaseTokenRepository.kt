package fi.melranex.sharedlogic.feature.firebase.data

/** The push token kept on the device and registered with the backend. */
interface FirebaseTokenRepository {
    suspend fun saveTokenToLocal(newToken: String)

    suspend fun sendTokenToRemote(newToken: String): Any

    suspend fun deleteRemoteToken(): Any
}
