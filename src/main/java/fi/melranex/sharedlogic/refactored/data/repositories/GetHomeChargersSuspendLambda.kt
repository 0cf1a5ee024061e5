/*
 * Fetches home chargers through the repository's API and converts each item. Success gives
 * DataResult with an immutable list, which is empty when the response data is null. Any thrown
 * exception is wrapped in FailureResult instead of propagating.
 */
package fi.melranex.sharedlogic.refactored.data.repositories

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import maps.convertResponse
import apiresult.ApiResult as RequestResult
import apiresult.DataResult
import apiresult.FailureResult

internal class GetHomeChargersSuspendLambda(
    private val repository: IxreTraRepositoryImpl,
) : suspend (CoroutineScope) -> RequestResult<*> {
  public override suspend fun invoke(scope: CoroutineScope): RequestResult<*> =
    runCatching { repository.remoteDataSource.api.getHomeChargers() }
      .map { response -> DataResult(response.data?.map { it.convertResponse() }.orEmpty().toImmutableList()) }
      .getOrElse { FailureResult(it) }
}
