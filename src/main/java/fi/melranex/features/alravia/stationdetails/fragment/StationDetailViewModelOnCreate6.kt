/*
 * Asks the view model's payment feature to fetch card information from the remote source; the
 * scope argument is not used.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import kotlinx.coroutines.CoroutineScope

class StationDetailViewModelOnCreate6(
    private val `$this_onCreate`: StationDetailViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit {
        `$this_onCreate`.paymentFeature.fetchCardsInfoFromRemote()
    }
}
