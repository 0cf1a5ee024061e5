/*
 * Exposes the stored seller notification as a flow and refreshes it through the repository.
 */
package fi.melranex.sharedlogic.feature.sellernotifications.domain

import fi.melranex.sharedlogic.feature.sellernotifications.data.ZalbeTixRepositoryImpl
import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import repository.SellerNotificationRepository
import app.zalbetix.ZalbeTixUtils

/**
 * invoke casts the repository to ZalbeTixRepositoryImpl, so it throws ClassCastException for any
 * other SellerNotificationRepository. Notifications with no remaining shows are skipped rather
 * than emitted.
 */
class RetrieveZalbeTix(val repository: SellerNotificationRepository) {
    /**
     * A StateFlow only emits on a changed value, so only the first refresh that sets this to true
     * restarts invoke's inner flow.
     */
    val flag = MutableStateFlow(false)

    // Restarts on every flag change and follows the stored notification, skipping equivalent updates
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<ZalbeTix?> = flag.flatMapLatest {
        (repository as ZalbeTixRepositoryImpl).model.notifications
            .filter { it == null || it.remainingShows > 0 }
            .distinctUntilChanged { old, new ->
                if (old == null || new == null) old == new
                else ZalbeTixUtils.isSameNotification(old, new)
            }
    }

    /**
     * The repository refresh finishes before flag is set.
     */
    suspend fun refresh() {
        repository.refreshNotification()
        flag.value = true
    }
}
