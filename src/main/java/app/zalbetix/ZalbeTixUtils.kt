package app.zalbetix

import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix

object ZalbeTixUtils {
    /**
     * The same popup, whatever its show counter: the remaining shows and the time of the last
     * spam-check reset are left out of the comparison.
     */
    fun isSameNotification(first: ZalbeTix, second: ZalbeTix): Boolean =
        first.copy(remainingShows = 0, lastSpamCheckReset = 0L) ==
            second.copy(remainingShows = 0, lastSpamCheckReset = 0L)
}
