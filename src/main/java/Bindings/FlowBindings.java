package Bindings;

/** ObservableBinder under the name some bindings call it by. */
public final class FlowBindings extends ObservableBinder {
    private FlowBindings() {
    }
}
