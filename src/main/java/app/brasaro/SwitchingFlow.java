/*
 * Cold flow that, when collected, collects its upstream through a PlanStateCollector. That
 * collector wraps the downstream collector together with the owning state object and a mode of 0
 * or 1.
 */
package app.brasaro;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchingFlow implements Flow {
    public final int switching;
    public final Flow upstream;
    public final BrasaRoAddState owner;

    public SwitchingFlow(kotlinx.coroutines.flow.Flow flow, BrasaRoAddState brasaRoAddState, int i) {
        this.switching = i;
        this.upstream = flow;
        this.owner = brasaRoAddState;
    }

    /**
     * Returns COROUTINE_SUSPENDED unchanged so the caller suspends; otherwise it returns Unit once
     * the upstream has finished.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mode 0 maps to collector mode 0, and every other value, negatives included, maps to mode
        // 1.
        switch (switching) {
            case 0: {
                Object result = this.upstream.collect(new PlanStateCollector(flowCollector, this.owner, 0), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Object result = this.upstream.collect(new PlanStateCollector(flowCollector, this.owner, 1), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
