package fi.melranex.sharedlogic.feature.home.charger.domain

import app.flow3.StatsList
import fi.melranex.core.util.stateOfEmptyList
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import homecharger.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Use case for retrieving a charger's monthly stats.
 */
public class RetrieveMonthlyStats(
    private val repository: ApiClient,
    private val loginState: IsLoggedInUseCase
) {

    public operator fun invoke(): Flow<StatsList> =
        repository.monthlyStats.let { stats ->
            stats.flatMapLatest { list ->
                // Nothing cached yet: try to fetch it, a failed refresh is ignored
                if (list == null) {
                    runCatching { refresh() }
                }
                // Collected after any refresh attempt; stateOfEmptyList turns the cache flow into
                // the StatsList flow this returns.
                stats.stateOfEmptyList()
            }
        }

    /**
     * Refreshes cached data for monthly stats, if user is logged in, otherwise clears
     * the data.
     */
    public suspend fun refresh() {
        if (loginState.isLoggedIn().first()) {
            // Passes null rather than a month count, unlike the last-month use case, which passes
            // 1.
            repository.refreshMonthlyStats(null)
        } else {
            repository.deleteHomeChargerData()
        }
    }
}
