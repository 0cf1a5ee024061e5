/*
 * Flow that forwards collection of a source flow through a MappingCollector wrapped around the
 * downstream collector. Mode 0 passes the extra as an Integer, and any other mode passes it as a
 * CodeInputHandler. CodeInputHandler builds one of these with mode 1.
 */
package app.ui;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectorAdapter implements Flow {
    public final Object extra;
    public final int mode;
    public final Flow source;

    public FlowCollectorAdapter(Flow flow, Object obj, int i) {
        this.mode = i;
        this.source = flow;
        this.extra = obj;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.mode;
        Flow flow = this.source;
        Object obj = this.extra;
        switch (i) {
            case 0:
                Object collect = flow.collect(new MappingCollector(flowCollector, (Integer) obj, 0), continuation);
                // A suspension is passed straight up; otherwise collection has finished and Unit
                // is returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                // The extra must match the type for its mode, or the cast throws
                // ClassCastException.
                Object collect2 = flow.collect(new MappingCollector(flowCollector, (CodeInputHandler) obj, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
