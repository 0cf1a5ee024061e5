/*
 * Pairs a station with the ApiResult that holds its current loading state.
 */
package app.deeplink

data class DeepLinkLoading(
    val destination: StationDetails,
    val loadingState: ApiResult
)
