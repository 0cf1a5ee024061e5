package Bindings;

/**
 * Told when a bound input's text changes. Bindings call onTextChanged; a listener overrides it or
 * run, the name some of them give the same step.
 */
public interface TextChangeListener extends androidx.databinding.InverseBindingListener {
    /** The binding adapter's text-watcher call. */
    @Override
    default void onChange() {
        onTextChanged();
    }

    default void onTextChanged() {
        run();
    }

    default void run() {
    }
}
