package fi.melranex.sharedlogic.feature.home.charger.domain

import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import homecharger.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import ixretra.GetHomeChargerMonthlyStatResponse

/**
 * Use case for retrieving a charger's last used month.
 */
public class RetrieveLastMonthStats(
    private val repository: ApiClient,
    private val loginState: IsLoggedInUseCase
) {

    /**
     * Each cache emission restarts the inner flow. When the cached value is null, a refresh is
     * tried first, then the same cache flow is collected again.
     */
    public operator fun invoke(): Flow<GetHomeChargerMonthlyStatResponse?> =
        repository.lastMonthStats.let { stats ->
            stats.flatMapLatest { stat ->
                // Nothing cached yet: try to fetch it, a failed refresh is ignored
                if (stat == null) {
                    runCatching { refresh() }
                }
                stats
            }
        }

    /**
     * Refreshes cached data for last months, if user is logged in, otherwise clears
     * the data.
     */
    public suspend fun refresh() {
        // Only the login state at call time counts; first() stops observing after one value.
        if (loginState.isLoggedIn().first()) {
            repository.refreshMonthlyStats(AMOUNT_OF_MONTHS)
        } else {
            repository.deleteHomeChargerData()
        }
    }

    private companion object {

        /**
         * Amount of months to store in cache.
         */
        private const val AMOUNT_OF_MONTHS = 1
    }
}
