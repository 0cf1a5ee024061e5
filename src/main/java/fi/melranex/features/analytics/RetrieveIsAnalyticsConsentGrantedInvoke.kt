package fi.melranex.features.analytics

import ralnonor.UserDataResponse

/**
 * Combines the local consent value, the [consentGiven] flag and the current user into one Boolean.
 *
 * - `false` when analytics is not enabled on the consent session;
 * - the user's remote consent, when [consentGiven] is set and the user carries one; that value
 *   is also written to the consent session;
 * - [datadogEnabled] otherwise.
 */
internal class RetrieveIsAnalyticsConsentGrantedInvoke(
    private val consentSource: AnalyticsConsentStream,
) : suspend (Boolean, Boolean, UserDataResponse?) -> Boolean {
    override suspend fun invoke(
        datadogEnabled: Boolean,
        consentGiven: Boolean,
        currentUser: UserDataResponse?,
    ): Boolean {
        // This check comes first, so a brand without analytics always yields false, even if the
        // user's remote consent is true.
        if (!consentSource.session.enabledForBrand) {
            return false
        }

        if (!consentGiven || currentUser == null) {
            return datadogEnabled
        }

        // A user without a marketing consent value falls back to the flag and leaves the session
        // unchanged.
        val remote = currentUser.marketingConsent?.analyticsEnabled ?: return datadogEnabled
        consentSource.session.setAnalyticsEnabled(remote)
        return remote
    }
}
