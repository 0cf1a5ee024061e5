/*
 * Supplies ChargeLogic as a zero-argument function that resolves it from the scope tied to the
 * given callbacks.
 */
package fi.melranex.features.alravia

import android.content.ComponentCallbacks
import di.getScope
import fi.melranex.logic.charging.ChargeLogic
import kotlin.jvm.internal.Lambda

class ChargeLogicProvider(
    val callbacks: ComponentCallbacks
) : Lambda<ChargeLogic>(0), () -> ChargeLogic {
    override fun invoke(): ChargeLogic {
        // The scope lookup runs on every call.
        return getScope(callbacks).get(ChargeLogic::class, null, null)
    }
}
