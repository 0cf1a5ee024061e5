package androidx.lifecycle;

/**
 * androidx.lifecycle.LifecycleOwner under its short name. Java cannot alias a type, so an owner
 * that is not a y_2 is handed on through {@link #of}, which keeps its lifecycle.
 */
public interface y_2 extends LifecycleOwner {
    static y_2 of(LifecycleOwner owner) {
        if (owner == null || owner instanceof y_2) {
            return (y_2) owner;
        }
        return owner::getLifecycle;
    }
}
