package androidx.lifecycle;

/**
 * DefaultLifecycleObserver as the app implements it, with the owner as a {@link y_2}; each event
 * is handed on under that type.
 */
public interface e_2 extends DefaultLifecycleObserver {
    default void onCreate(y_2 owner) {
    }

    default void onStart(y_2 owner) {
    }

    default void onResume(y_2 owner) {
    }

    default void onPause(y_2 owner) {
    }

    default void onStop(y_2 owner) {
    }

    default void onDestroy(y_2 owner) {
    }

    @Override
    default void onCreate(LifecycleOwner owner) {
        onCreate(y_2.of(owner));
    }

    @Override
    default void onStart(LifecycleOwner owner) {
        onStart(y_2.of(owner));
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        onResume(y_2.of(owner));
    }

    @Override
    default void onPause(LifecycleOwner owner) {
        onPause(y_2.of(owner));
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        onStop(y_2.of(owner));
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        onDestroy(y_2.of(owner));
    }
}
