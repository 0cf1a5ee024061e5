/*
 * Combines two child strategies and forwards each call to both of them. The first child gets a
 * type 0 injector, which checks Activity; the second gets types 2 and 1, which check F_2 and
 * platform Fragment. In a, the context reaches the children before the superclass, while in v the
 * superclass runs first. Equality and hashCode use only the two children.
 */
package app.tracking

import android.content.Context
import com.datadog.android.rum.tracking.a_2
import com.datadog.android.rum.tracking.b_2
import com.datadog.android.rum.tracking.c_2
import core.MonitoringCore

class MixedViewTrackingStrategy : a_2(), StationDetailViewModel {
    val activityStrategy: b_2 = b_2(true, ComponentInjector(0))
    /**
     * The first injector passed checks F_2 components, the second platform Fragments.
     */
    val fragmentStrategy: c_2 = c_2(ComponentInjector(2), ComponentInjector(1))

    override fun a(context: Context) {
        activityStrategy.a(context)
        fragmentStrategy.a(context)
        super.a(context)
    }

    override fun v(sdkCore: MonitoringCore, context: Context) {
        super.v(sdkCore, context)
        activityStrategy.v(sdkCore, context)
        fragmentStrategy.v(sdkCore, context)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MixedViewTrackingStrategy
        if (activityStrategy != other.activityStrategy) return false
        return fragmentStrategy == other.fragmentStrategy
    }

    override fun hashCode(): Int {
        var result = activityStrategy.hashCode()
        result = 31 * result + fragmentStrategy.hashCode()
        return result
    }
}
