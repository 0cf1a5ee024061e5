/*
 * Persists the analytics opt-in choice in the key-value store, under the key that
 * AnalyticsPreferences reads back as its flow.
 */
package app.telemetry

import app.ui.helpers.BrandResources

class AnalyticsConsentWriter(
    brandResources: BrandResources,
    val store: AnalyticsPreferences,
) : AnalyticsConsentSetter {

    val enabledForBrand = brandResources.getBoolean2(2131034201)
        && (BrandResources.getBrandName()
        == "Melranex" || BrandResources.getBrandName() == "ChargeGlobal")

    override suspend fun setAnalyticsEnabled(enabled: Boolean) {
        return setAnalyticsEnabledInInternalStorage(enabled)
    }

    private suspend fun setAnalyticsEnabledInInternalStorage(enabled: Boolean) {
        // Writing through the shared store lets observers of analyticsEnabledFlow see the new
        // value, and a stored false overrides that flow's default of true.
        store.store.putValue(
            key = "analyticsEnabled",
            value = enabled,
        )
    }

}
