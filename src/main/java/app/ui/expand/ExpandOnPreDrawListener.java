/*
 * Runs one deferred step just before the next draw of a view. The listener first unregisters
 * itself. Then, only when the behavior's field a still equals the state captured at construction,
 * it passes the anchor, the view and a value read from the anchor to the behavior, always with
 * false as the last argument.
 */
package app.ui.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandableAnchor;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int state;
    public final ExpandableAnchor anchor;

    public ExpandOnPreDrawListener(ExpandableBehavior expandableBehavior, View view, int state, ExpandableAnchor anchor) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.state = state;
        this.anchor = anchor;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver observer = this.view.getViewTreeObserver();
        // Removed before anything else so the listener runs for one drawing pass only.
        observer.removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // Apply the anchor's expanded state once, if the behavior is still in the expected state
        if (expandableBehavior.a == this.state) {
            ExpandableAnchor anchor = this.anchor;
            // The anchor is cast both to View and to FloatingActionButton, so it must be a
            // FloatingActionButton or this throws ClassCastException.
            expandableBehavior.e((View) anchor, this.view, ((FloatingActionButton) anchor).B.a, false);
        }
        // Returning false cancels the current drawing pass, on both branches.
        return false;
    }
}
