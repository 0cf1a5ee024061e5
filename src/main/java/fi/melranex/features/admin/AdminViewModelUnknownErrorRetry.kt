package fi.melranex.features.admin

/**
 * retry call for unknown error
 */
internal suspend fun unknownErrorRetry() {
    return
}
