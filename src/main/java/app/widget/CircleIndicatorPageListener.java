/*
 * Updates the child dots of the CircleIndicator passed in when b is called with a position i; a
 * and c are left empty and ignore their arguments.
 */
package app.widget;

import N0.f_2;

import android.view.View;

import me.relex.circleindicator.CircleIndicator;

public final class CircleIndicatorPageListener implements f_2 {

    @Override
    public final void a(int i) {
    }

    @Override
    public final void c(int i, float f) {
    }

    // Animates the previously selected dot out and the newly selected one in.
    @Override
    public final void b(int i) {
        // Does nothing when getAdapter() is null, when its c() is not positive, or when i already
        // equals w, so repeating the same position restarts no animation.
        if (indicator.x.getAdapter() != null && indicator.x.getAdapter().c() > 0 && indicator.w != i) {
            // Ends and cancels t and s if they are still running, so each can be given a new
            // target and started again.
            if (indicator.t.isRunning()) {
                indicator.t.end();
                indicator.t.cancel();
            }
            if (indicator.s.isRunning()) {
                indicator.s.end();
                indicator.s.cancel();
            }
            // A negative w skips the outgoing step; for example, with w at -1 only child i
            // changes.
            if (indicator.w >= 0) {
                View previous = indicator.getChildAt(indicator.w);
                if (previous != null) {
                    previous.setBackgroundResource(indicator.r);
                    indicator.t.setTarget(previous);
                    indicator.t.start();
                }
            }
            View view = indicator.getChildAt(i);
            // getChildAt returns null for a position with no child; w is still set to i in that
            // case.
            if (view != null) {
                view.setBackgroundResource(indicator.q);
                indicator.s.setTarget(view);
                indicator.s.start();
            }
            // Stored last, so the next call treats i as the outgoing position.
            indicator.w = i;
        }
    }

    public CircleIndicatorPageListener(CircleIndicator indicator) {
        this.indicator = indicator;
    }

    public final CircleIndicator indicator;
}
