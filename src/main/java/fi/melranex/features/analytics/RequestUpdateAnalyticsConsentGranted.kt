package fi.melranex.features.analytics

import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import kotlinx.coroutines.flow.first
import logging.logError
import app.telemetry.AnalyticsConsentSetter
import app.telemetry.ProfileUpdateFunction

/**
 * The single "make analytics consent X" operation.
 *
 * 1. **No-op** – the current value already equals the requested one.
 * 2. **Local-only** – the user is not logged in; only the local value is stored.
 * 3. **Remote path** – the profile is updated first; the local value is stored only after that
 *    update succeeds. Errors of either step are logged.
 */
internal class RequestUpdateAnalyticsConsentGranted(
    private val consentSource: AnalyticsConsentStream,
    private val authRepository: IsLoggedInUseCase,
    private val consentWriter: AnalyticsConsentSetter,
    private val analyticsSettingsUpdater: RequestUpdateProfile,
) {
    suspend operator fun invoke(accountEnabled: Boolean) {
        // Returns before the login check or any profile update, so repeating the current value
        // does nothing.
        if (consentSource.observeConsentGranted().first() == accountEnabled) return

        val isLoggedIn = authRepository.isLoggedIn().first()
        if (!isLoggedIn) {
            consentWriter.setAnalyticsEnabled(accountEnabled)
            return
        }

        // The profile is updated first. If that throws, the local value stays as it was, so local
        // state never shows a change the profile update did not take.
        try {
            analyticsSettingsUpdater.updateProfile(ProfileUpdateFunction(accountEnabled))
        } catch (exception: Throwable) {
            logError("AnalyticsHelper::setEnabled error", exception)
            return
        }

        // A failure here is only logged; the profile already holds the new value by this point.
        try {
            consentWriter.setAnalyticsEnabled(accountEnabled)
        } catch (exception: Throwable) {
            logError("AnalyticsHelper::setEnabled error", exception)
        }
    }
}
