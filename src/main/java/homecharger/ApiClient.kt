package homecharger

import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.coroutines.flow.Flow

/** The home chargers' charging stats: the cached last month and monthly list, refreshed from the backend. */
interface ApiClient {
    val lastMonthStats: Flow<GetHomeChargerMonthlyStatResponse?>

    val monthlyStats: Flow<List<GetHomeChargerMonthlyStatResponse>?>

    suspend fun refreshMonthlyStats(month: Int?)

    suspend fun deleteHomeChargerData()
}
