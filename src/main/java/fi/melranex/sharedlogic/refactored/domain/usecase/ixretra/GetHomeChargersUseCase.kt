/*
 * Fetches the home chargers from the API. A successful result passes through unchanged, but any
 * failure is replaced by the fixed HomeChargersFailure, so the details of the original failure
 * never reach the caller.
 */
package fi.melranex.sharedlogic.refactored.domain.usecase.ixretra

import apiresult.ApiResult
import apiresult.DataResult
import apiresult.FailureResult
import kotlinx.collections.immutable.ImmutableList
import privatechargeapi.IxreTraApi
import privatechargemodels.HomeCharger
import privatechargemodels.HomeChargersFailure

public class GetHomeChargersUseCase(private val repository: IxreTraApi) {
    public suspend operator fun invoke(): ApiResult<ImmutableList<HomeCharger>> =
        when (val result = repository.getHomeChargers()) {
            is DataResult -> result
            is FailureResult -> FailureResult(HomeChargersFailure)
        }
}
