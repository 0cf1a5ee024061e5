package fi.melranex.core.data.store.reactive;

import app.flow.core.FlowUtils;
import app.flow.core.TransformingFlow;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.StateValue;

import storage.StoredValue;

public final class ReactiveValue implements StateValue {

    public final StoredValue source;
    public final MutableStateFlow stateFlow;

    public ReactiveValue(StoredValue source) {
        this.source = source;
        // Seeded once with the stored value; set is the only method here that pushes later values.
        stateFlow = FlowUtils.mutableStateFlow(source.getValue());
    }

    public final TransformingFlow flow() {
        ReactiveStateValue$flow$1 block = new ReactiveStateValue$flow$1(this, null);
        return new TransformingFlow(block, stateFlow);
    }

    public final Unit set(Object obj) {
        StoredValue stateValue = source;
        stateValue.setValue(obj);
        // Re-read after writing, so the flow carries what the store holds rather than obj as
        // passed.
        Object value = stateValue.getValue();
        stateFlow.setValue(value);
        Unit result = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
