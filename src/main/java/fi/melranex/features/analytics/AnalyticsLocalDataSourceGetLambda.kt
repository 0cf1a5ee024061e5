package fi.melranex.features.analytics

/**
 * Resolves a stored analytics preference: the stored value when there is one, otherwise
 * [fallback].
 */
internal class AnalyticsLocalDataSourceGetLambda(
    private val fallback: Boolean,
) : suspend (Boolean?) -> Boolean {
    /**
     * Only null, meaning nothing stored, falls back; a stored false is returned as false.
     */
    override suspend fun invoke(it: Boolean?): Boolean = it ?: fallback
}
