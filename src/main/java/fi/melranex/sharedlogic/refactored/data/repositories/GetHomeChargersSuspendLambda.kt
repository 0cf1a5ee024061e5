package fi.melranex.sharedlogic.refactored.data.repositories

import kotlinx.coroutines.CoroutineScope
import maps.MapsSupport
import results.DataResult
import results.FailureResult
import results.RequestResult

internal class GetHomeChargersSuspendLambda(
    private val repository: IxreTraRepositoryImpl,
) : suspend (CoroutineScope) -> RequestResult<*> {
  /**
   * Any exception from the call becomes a FailureResult. Missing data yields an empty list, not a
   * failure.
   */
  public override suspend fun invoke(scope: CoroutineScope): RequestResult<*> =
    runCatching { repository.session.api.getHomeChargers() }
      .map { response -> DataResult(response.data?.map(MapsSupport::convertResponse) ?: emptyList()) }
      .getOrElse { FailureResult(it) }
}
