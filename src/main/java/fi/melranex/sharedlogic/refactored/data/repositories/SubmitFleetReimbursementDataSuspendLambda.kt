/*
 * Submits reimbursement data for one fleet through the repository's remote source. Success becomes
 * DataResult(Unit), which drops the response payload, and failure becomes a new FailureResult with
 * the same exception.
 */
package fi.melranex.sharedlogic.refactored.data.repositories

import kotlinx.coroutines.CoroutineScope
import ixretra.FleetReimbursementSubmitRequestBody
import apiresult.ApiResult as RequestResult
import apiresult.DataResult
import apiresult.FailureResult

internal class SubmitFleetReimbursementDataSuspendLambda(
    private val repository: IxreTraRepositoryImpl,
    private val fleetId: Int,
    private val reimbursementData: FleetReimbursementSubmitRequestBody,
) : suspend (CoroutineScope) -> RequestResult<*> {
  /**
   * The when has no else branch, so it compiles only while these two are the only subtypes of the
   * returned result.
   */
  public override suspend fun invoke(scope: CoroutineScope): RequestResult<*> =
    when (val result = repository.remoteDataSource.submitFleetReimbursementData(fleetId, reimbursementData)) {
        is DataResult -> DataResult(Unit)
        is FailureResult -> FailureResult(result.exception)
    }
}
