/*
 * Sets a view's visibility around an animation. A showing animation makes the view VISIBLE when it
 * starts, so the whole animation can be seen, and a hiding animation makes it INVISIBLE only when
 * it ends.
 */
package app.ui.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean shown;
    public final View view;

    public VisibilityAnimatorListener(boolean shown, View view) {
        this.shown = shown;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!shown) {
            // INVISIBLE rather than GONE, so the view keeps its layout space after it is hidden.
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (shown) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
