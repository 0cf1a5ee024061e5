package Bindings;

/** ObservableBinder under the name some bindings call it by. */
public final class FlowRegistrations extends ObservableBinder {
    private FlowRegistrations() {
    }
}
