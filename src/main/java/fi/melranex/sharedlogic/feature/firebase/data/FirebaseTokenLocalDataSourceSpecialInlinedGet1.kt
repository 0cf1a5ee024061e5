package fi.melranex.sharedlogic.feature.firebase.data

/**
 * Returns the stored value, or the given default value when nothing is stored.
 */
internal class FirebaseTokenLocalDataSourceSpecialInlinedGet1<T>(
    private val defaultValue: T,
) :
suspend (T?) -> T {
    /**
     * Only null is replaced by the default; any stored non-null value is returned unchanged.
     */
    override suspend fun invoke(value: T?): T {
        return value ?: defaultValue
    }
}
