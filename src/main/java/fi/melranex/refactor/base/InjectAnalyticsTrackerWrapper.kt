/*
 * Supplies an AnalyticsTrackerWrapper from Koin through the owner on every call.
 */
package fi.melranex.refactor.base

import analytics.AnalyticsTrackerWrapper
import android.content.ComponentCallbacks
import org.koin.android.ext.android.get

class InjectAnalyticsTrackerWrapper(private val owner: ComponentCallbacks) :
    () -> AnalyticsTrackerWrapper by {
        owner.get<AnalyticsTrackerWrapper>()
    }
