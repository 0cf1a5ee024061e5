/*
 * Lazily creates one shared SettingsStore and hands it out on every later call. The check and the
 * creation run while holding the lock on the singleton, so concurrent first calls still build only
 * one store.
 */
package app.cache2;

import app.settings.SettingsStore;

import android.content.Context;

public final class SharedInstance {

    public static final SharedInstance instance = new SharedInstance();
    public SettingsStore service = null;

    public static SettingsStore getService(Context context) {
        synchronized (instance) {
            if (instance.service == null) {
                Context appContext;
                // Prefers the application context and uses the given context only when that is
                // null.
                if (context.getApplicationContext() != null) {
                    appContext = context.getApplicationContext();
                } else {
                    appContext = context;
                }
                instance.service = new SettingsStore(2, appContext);
            }
            return instance.service;
        }
    }
}
