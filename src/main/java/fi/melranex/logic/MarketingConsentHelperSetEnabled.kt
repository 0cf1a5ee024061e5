/*
 * Saves a new marketing consent flag to the user's stored data, and does nothing when the flag
 * already has that value. The current flag and the user are each read as the first value of the
 * delegate's flows.
 */
package fi.melranex.logic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import logging.ErrorLogger
import ralnonor.MarketingConsent
import ralnonor.UserDataResponse

internal suspend fun CoroutineScope.setEnabled(
    delegate: CoroutineFlowDelegate,
    enabled: Boolean,
) {
    // If the current value is the same as new value, no need to update.
    val currentMarketingConsent = delegate
        .isEnabled()
        .first()

    if (currentMarketingConsent == enabled) return

    val userData = delegate
        .accountRepository
        .observeUser()
        .first() ?: UserDataResponse.EMPTY

    val marketingConsent = userData.marketingConsent ?: MarketingConsent.EMPTY
    val newUserData = userData.copy(marketingConsent = marketingConsent.copy(enabled = enabled))

    try {
        // Save failures are only logged, so the caller gets no signal that the update failed.
        delegate.consentRepository.repository.saveUser(newUserData)
    } catch (e: Throwable) {
        ErrorLogger.logError("AnalyticsHelper::setEnabled error", e)
    }
}
