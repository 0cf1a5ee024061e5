package fi.melranex.features.alravia

import android.content.ComponentCallbacks
import di.getScope
import fi.melranex.features.profile.logic.BrasaRoLogic
import kotlin.jvm.internal.Lambda

class BrasaRoLogicProvider(
    val callbacks: ComponentCallbacks
) : Lambda<BrasaRoLogic>(0), () -> BrasaRoLogic {
    /**
     * Each invocation asks the scope bound to callbacks for BrasaRoLogic again.
     */
    override fun invoke(): BrasaRoLogic {
        return getScope(callbacks).get(BrasaRoLogic::class, null, null)
    }
}
