/*
 * Provides StationDisplayableMapper through a zero-argument function, and each call looks it up in
 * the scope of callbacks.
 */
package fi.melranex.features.alravia

import android.content.ComponentCallbacks
import di.getScope
import fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper
import kotlin.jvm.internal.Lambda

class StationDisplayableMapperProvider(
    val callbacks: ComponentCallbacks
) : Lambda<StationDisplayableMapper>(0), () -> StationDisplayableMapper {
    override fun invoke(): StationDisplayableMapper {
        // Both extra lookup arguments are left null.
        return getScope(callbacks).get(StationDisplayableMapper::class, null, null)
    }
}
