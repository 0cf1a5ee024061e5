/*
 * Fetches home charger monthly stats from the v4 API into the local data source and re-exposes its
 * flows as the ApiClient. A null month replaces the full list; month 1 updates only the last-month
 * value.
 */
package fi.melranex.sharedlogic.feature.home.charger.data

import app.network.NetworkModule
import homecharger.ApiClient

internal class HomeChargerRepositoryImpl(
    internal val networkModule: NetworkModule,
    private val localDataSource: HomeChargerLocalDataSource,
) : ApiClient {
    override val monthlyStats = localDataSource.monthlyStats
    override val lastMonthStats = localDataSource.lastMonthStats

    override suspend fun refreshMonthlyStats(month: Int?) {
        // Any other month throws before a network call is made.
        if (month != null && month != 1) {
            throw IllegalArgumentException("only last month supported")
        }
        val stats = networkModule.apiV4.getHomeChargerMonthlyStats(month)
        if (month == null) {
            localDataSource.replaceMonthlyStats(stats)
        } else {
            // Keeps only the response's last element; an empty response sets null.
            localDataSource.replaceLastMonthStats(stats.lastOrNull())
        }
    }

    override suspend fun deleteHomeChargerData() = localDataSource.clear()
}
