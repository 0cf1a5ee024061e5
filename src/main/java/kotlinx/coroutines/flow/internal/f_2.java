/*
 * The one forwarder reorders its arguments into combineInternal's order and returns its suspending
 * result unchanged.
 */
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** combine's combineInternal under its short name: a(continuation, arrayFactory, transform, collector, flows). */
public final class f_2 {
    private f_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object a(Continuation continuation, Function0 arrayFactory, Function3 transform, FlowCollector collector, Flow[] flows) {
        // transform receives the collector and the array of each flow's latest values, and emits
        // through that collector itself.
        return CombineKt.combineInternal(collector, flows, arrayFactory, transform, continuation);
    }
}
