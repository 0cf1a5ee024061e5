/*
 * Registers and unregisters back callbacks on the platform dispatcher. registerBackCallback wraps
 * the delegate in an adapter of kind 0 and returns it, and that returned object is the one to pass
 * to unregisterBackCallback later.
 */
package app.executor2;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import backcompat.BackDispatcherCompat;

import java.util.Objects;

/// Static helpers around the {@code OnBackInvokedDispatcher} APIs.
public abstract class BackInvokedHelper {

    public static OnBackInvokedDispatcher dispatcherOf(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object rawDispatcher, ActivityDelegate owner) {
        // A null owner throws here, before anything is registered.
        Objects.requireNonNull(owner);
        BackInvokedCallbackAdapter backInvokedCallbackAdapter = new BackInvokedCallbackAdapter(owner, 0);
        BackDispatcherCompat.registerCallback((OnBackInvokedDispatcher) rawDispatcher, backInvokedCallbackAdapter);
        // The caller keeps this callback so the same instance can be unregistered later.
        return backInvokedCallbackAdapter;
    }

    public static void unregisterBackCallback(Object rawDispatcher, Object rawCallback) {
        OnBackInvokedCallback callback = BackDispatcherCompat.asCallback(rawCallback);
        OnBackInvokedDispatcher dispatcher = (OnBackInvokedDispatcher) rawDispatcher;
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
