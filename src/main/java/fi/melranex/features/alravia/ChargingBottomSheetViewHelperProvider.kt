/*
 * Supplies ChargingBottomSheetViewHelper on demand as a zero-argument function backed by the scope
 * tied to the given callbacks.
 */
package fi.melranex.features.alravia

import android.content.ComponentCallbacks
import di.getScope
import fi.melranex.logic.charging.ChargingBottomSheetViewHelper
import kotlin.jvm.internal.Lambda

class ChargingBottomSheetViewHelperProvider(
    val callbacks: ComponentCallbacks
) : Lambda<ChargingBottomSheetViewHelper>(0), () -> ChargingBottomSheetViewHelper {
    override fun invoke(): ChargingBottomSheetViewHelper {
        // The scope lookup repeats on every invocation.
        return getScope(callbacks).get(ChargingBottomSheetViewHelper::class, null, null)
    }
}
