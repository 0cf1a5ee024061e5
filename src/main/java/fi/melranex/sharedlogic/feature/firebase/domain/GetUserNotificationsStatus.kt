/*
 * Exposes the user's notification settings as flows from one data source.
 */
package fi.melranex.sharedlogic.feature.firebase.domain

import datasource.NotificationsStatusDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetUserNotificationsStatus(private val repository: NotificationsStatusDataSource) {

    /** Whether the user has notifications switched on. */
    operator fun invoke(): Flow<Boolean> = repository.notificationsEnabledFlow()

    /**
     * Emits true only while notifications are off and the info has not been shown, so (false,
     * false) gives true. It re-emits whenever either source flow emits.
     */
    suspend fun shouldShowInfoDialog(): Flow<Boolean> =
        combine(
            repository.notificationsEnabledFlow(),
            repository.infoShownFlow()
        ) { notificationsEnabled, infoShown ->
            !notificationsEnabled && !infoShown
        }
}
