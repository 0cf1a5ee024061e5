/*
 * Keeps a MutableStateFlow in step with a StoredValue. The flow starts from the stored value read
 * at construction. update writes to the store and republishes what the store then returns. observe
 * wraps the flow in a TransformingFlow whose block re-syncs it from the store.
 */
package fi.melranex.core.data.store.reactive;

import app.flow.core.FlowUtils;
import flow.TransformingFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.state.StatsStateHolder;

import storage.StoredValue;

public final class ReactiveValue implements StatsStateHolder {

    public final StoredValue source;
    public final MutableStateFlow stateFlow;

    public ReactiveValue(StoredValue source) {
        this.source = source;
        stateFlow = FlowUtils.mutableStateFlow(source.getValue());
    }

    public final TransformingFlow observe() {
        // Each new collector first re-reads the store, so a value that has expired there is dropped.
        Function2<Object, Object, Object> block = (collector, continuation) -> {
            stateFlow.setValue(source.getValue());
            return Unit.INSTANCE;
        };
        return new TransformingFlow(block, stateFlow);
    }

    public final Unit update(Object obj) {
        StoredValue stateValue = source;
        stateValue.setValue(obj);
        // Reading back rather than publishing obj means the flow carries whatever the store holds
        // after setValue, not necessarily the argument.
        Object value = stateValue.getValue();
        stateFlow.setValue(value);
        Unit result = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
