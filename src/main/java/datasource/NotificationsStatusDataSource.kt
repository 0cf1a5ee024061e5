package datasource

import kotlinx.coroutines.flow.Flow

/** Whether the signed-in user wants push messages, and whether the notifications info was shown to them. */
interface NotificationsStatusDataSource {
    suspend fun enable()
    suspend fun disable()
    suspend fun setInfoScreenAsShown()
    fun notificationsEnabledFlow(): Flow<Boolean>
    fun infoShownFlow(): Flow<Boolean>
}
