/*
 * Keeps one value in a MutableStateFlow that starts as null; stateView is the same flow object as
 * state, and both setters write through compare-and-set loops.
 */
package app.state;

import app.flow.core.FlowUtils;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import storage.StoredValue;

public final class StateHolder implements StoredValue {

    public final MutableStateFlow state = FlowUtils.mutableStateFlow(null);

    public final MutableStateFlow stateView = state;

    public final Object getValue() {
        return state.getValue();
    }

    public final void setValue(Object state) {
        MutableStateFlow stateFlow = this.state;
        // Retries until the compare-and-set succeeds.
        for (; ; ) {
            var value = stateFlow.getValue();
            // Each try compares against the value just read, so a concurrent change only causes
            // another pass; the new value ends up stored either way.
            if (stateFlow.compareAndSet(value, state)) {
                break;
            }
        }
    }

    public final void update(Function1 function) {
        MutableStateFlow stateFlow = state;
        while (true) {
            var a = stateFlow.getValue();
            // The function may run several times if another writer changes the value between the
            // read and the compare-and-set, so it should depend only on its argument.
            var m = function.invoke(a);
            if (stateFlow.compareAndSet(a, m)) {
                return;
            }
        }
    }
}
