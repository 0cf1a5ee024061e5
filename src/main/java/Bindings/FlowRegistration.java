package Bindings;

/** ObservableBinder under the name some bindings call it by. */
public final class FlowRegistration extends ObservableBinder {
    private FlowRegistration() {
    }
}
