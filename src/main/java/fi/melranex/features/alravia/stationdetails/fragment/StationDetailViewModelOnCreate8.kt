/*
 * Ends deep-link resolving by dispatching EndDeepLinkResolving through the store, carrying the
 * error only when the result is a DeepLinkError.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import app.deeplink.ApiResult
import app.deeplink.DeepLinkError
import lambdas.EndDeepLinkResolving

internal suspend fun StationDetailViewModel.onCreate8(
    it: ApiResult,
) {
    val deepLinkError = if (it is DeepLinkError) it.error else null
    deepLinkState.value.repository.store.dispatcher.dispatch(EndDeepLinkResolving(deepLinkError))
}
