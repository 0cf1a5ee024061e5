/*
 * Mirrors the observed owner's start and stop callbacks onto the app's loading value: it is set to
 * true after onStart and to false after onStop, so it reads true only between the two.
 */
package app.ui.args;

import androidx.lifecycle.e_2;
import androidx.lifecycle.y_2;

import fi.melranex.MelranexApp;

public final class AppForegroundObserver implements e_2 {
    public final MelranexApp app;

    public AppForegroundObserver(MelranexApp app) {
        this.app = app;
    }

    @Override
    public final void onStart(y_2 owner) {
        app.loading.setValue(Boolean.TRUE);
    }

    @Override
    public final void onStop(y_2 owner) {
        app.loading.setValue(Boolean.FALSE);
    }
}
