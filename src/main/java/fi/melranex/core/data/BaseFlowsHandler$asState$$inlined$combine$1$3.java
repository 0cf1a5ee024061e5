/*
 * Keeps one SavedStateHandle and, whenever the combined flow yields new values, emits that handle
 * to the collector in their place, so the mapping step after it reads the handle's current
 * contents.
 */
package fi.melranex.core.data;

import androidx.lifecycle.SavedStateHandle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/** The transform of FlowsHandler.mapState's combine: whatever saved value changed, the handle itself is emitted. */
public final class BaseFlowsHandler$asState$$inlined$combine$1$3 implements Function3 {
    public final SavedStateHandle handle;

    public BaseFlowsHandler$asState$$inlined$combine$1$3(Continuation continuation, SavedStateHandle handle) {
        this.handle = handle;
    }

    @Override
    public final Object invoke(Object collector, Object values, Object continuation) {
        // The combined values are not read; the result of emit is returned as this suspending
        // call's result.
        return ((FlowCollector) collector).emit(handle, (Continuation) continuation);
    }
}
