/*
 * Content frame that gives its owner the first chance at key events and closes panel 0 when a
 * touch-down lands outside its own bounds.
 */
package app.executor2;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import theming.ThemedContext;

public final class WindowContentLayout extends ContentFrameLayout {
    public final ActivityDelegate owner;

    public WindowContentLayout(ActivityDelegate owner, ThemedContext context) {
        super(context, null);
        this.owner = owner;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent ev) {
        // Short-circuits, so the default dispatch runs only when the owner does not consume the
        // key.
        return owner.dispatchKey(ev) || super.dispatchKeyEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Action 0 is MotionEvent.ACTION_DOWN; only the start of a gesture is checked.
        if (ev.getAction() == 0) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // Allows 5 pixels of slop: with a width of 100, x of 105 is still inside, while 106
            // closes the panel.
            if (x < -5 || y < -5 || x > (getWidth() + 5) || y > (getHeight() + 5)) {
                owner.closePanel(owner.getPanelState(0), true);
                // Returning true intercepts the gesture, so child views do not receive it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void setBackgroundResource(int resid) {
        setBackgroundDrawable(com.bumptech.glide.c_2.g(getContext(), resid));
    }
}
