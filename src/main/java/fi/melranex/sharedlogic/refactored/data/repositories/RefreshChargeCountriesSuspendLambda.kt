/*
 * Fetches the charge-country list for one country code and writes the whole result object, success
 * or exception, into the repository's shared chargeCountries state.
 */
package fi.melranex.sharedlogic.refactored.data.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import results.EmptyResult
import results.ExceptionResult
import results.SuccessResult

/**
 * invoke returns the chargeCountries state object after updating it, and returns Unit for
 * EmptyResult, which leaves the earlier state in place.
 */
internal class RefreshChargeCountriesSuspendLambda(
    private val repository: RegistrationRepositoryImpl,
    private val countryCode: String,
) : suspend (CoroutineScope) -> Any {
  // Stores the fetched list, including a failed one, unless the response was empty
  public override suspend fun invoke(scope: CoroutineScope): Any =
    when (val result = repository.remoteSource.getChargeCountryList(countryCode)) {
      is SuccessResult -> repository.state.chargeCountries.apply { update { result } }
      is ExceptionResult -> repository.state.chargeCountries.apply { update { result } }
      is EmptyResult -> Unit
    }
}
