/*
 * Global layout listener that tracks a view's visible window height and reports large jumps to a
 * weakly held KeyboardVisibilityListener. The last height seen for each view is kept in the shared
 * weak map KeyboardUtils.listenerMap. On every layout pass that height is compared with the new
 * one and then overwritten.
 */
package app.stationdetails;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.helpers.KeyboardUtils;
import app.ui.helpers.KeyboardVisibilityListener;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class StationDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final Object first;
    public final Object second;

    public StationDetailLayoutListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // The first field must be the View being measured and the second a WeakReference to the
        // listener, or these casts throw.
        View view = (View) this.first;
        WeakReference weakReference = (WeakReference) this.second;
        WeakHashMap weakHashMap = KeyboardUtils.listenerMap;
        Integer storedHeight = (Integer) weakHashMap.get(view);
        // A missing entry means this is the first pass for the view; 0 then blocks any report
        // below, so that pass only records a baseline.
        int previousHeight = storedHeight != null ? storedHeight.intValue() : 0;
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        float density = view.getResources().getDisplayMetrics().density;
        int visibleHeight = rect.bottom - rect.top;
        int heightChange = previousHeight - visibleHeight;
        // Changes over 100dp count, e.g. density 2.5 gives 250px; 1800 to 1000 reports
        // true.
        if (Math.abs(heightChange) > 100.0f * density && previousHeight != 0) {
            KeyboardVisibilityListener keyboardVisibilityListener = (KeyboardVisibilityListener) weakReference.get();
            if (keyboardVisibilityListener != null) {
                // A positive change means the visible area shrank, which is reported as true;
                // growth from 1000 to 1800 gives -800 and reports false.
                keyboardVisibilityListener.onVisibilityChanged(heightChange > 0);
            } else {
                // Once the listener has been collected, the layout listener detaches itself
                // through KeyboardUtils instead of reporting.
                KeyboardUtils.removeLayoutListener(view);
            }
        }
        weakHashMap.put(view, Integer.valueOf(visibleHeight));
    }
}
