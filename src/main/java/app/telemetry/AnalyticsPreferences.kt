package app.telemetry

import fi.melranex.core.util.mapFlow
import storage.KeyValueStore
import kotlin.reflect.typeOf

/**
 * Reads the same "analyticsEnabled" key that AnalyticsConsentWriter writes, so both must change
 * together.
 */
class AnalyticsPreferences(
    val store: KeyValueStore,
) {
    // Falls back to enabled while no value has been stored
    val analyticsEnabledFlow = mapFlow(
        { value: Boolean? -> value ?: true },
        store.observe("analyticsEnabled", typeOf<Boolean>()),
    )
}
