package app.telemetry

import ralnonor.MarketingConsent
import ralnonor.UserDataResponse

class ProfileUpdateFunction(
    private val analyticsEnabled: Boolean
) : Function1<UserDataResponse, UserDataResponse> {

    override fun invoke(response: UserDataResponse): UserDataResponse {
        // With no stored consent, starts from MarketingConsent.EMPTY, so only analyticsEnabled
        // differs from it.
        val currentConsent = response.marketingConsent ?: MarketingConsent.EMPTY
        val updated = currentConsent.copy(analyticsEnabled = analyticsEnabled)

        return response.copy(marketingConsent = updated)
    }

}
