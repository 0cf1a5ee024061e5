package fi.melranex.sharedlogic.feature.firebase.data

/**
 * Returns the stored value, or the given default value when nothing is stored.
 */
internal class NotificationsRepositoryImplSpecialInlinedGet1<T>(
    private val defaultValue: T,
) :
suspend (T?) -> T {
    /**
     * A missing key becomes the default list, so callers never see null.
     */
    override suspend fun invoke(value: T?): T {
        return value ?: defaultValue
    }
}
