package app.deeplink

/**
 * State of a deep link's loading: ApiResultFailure while the station is still loading (it is
 * dropped before the station page), NoError once loaded, DeepLinkError when loading failed.
 */
sealed interface ApiResult

object ApiResultFailure : ApiResult

object NoError : ApiResult

/** Why a deep link failed to load. */
sealed interface ErrorReason

data class StatusCodeReason(val statusCode: Int) : ErrorReason

object UnknownReason : ErrorReason
