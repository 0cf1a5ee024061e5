/*
 * Accessibility delegate that presents a NestedScrollView to accessibility services as a
 * ScrollView. Events report the current scroll position and range. Node info offers scroll actions
 * only in directions that still have room. performAccessibilityAction moves the view by one
 * visible viewport height, and the base class gets the first chance to handle each action.
 */
package widget.support;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import accessibility.NodeAction;
import accessibility.NodeInfo;

import viewsupport.AccessibilityDelegateBase;

public final class NestedScrollViewAccessibilityDelegate extends AccessibilityDelegateBase {

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        // Runs the base initialisation first, so the fields set below override the base values.
        super.onInitializeAccessibilityEvent(host, event);
        NestedScrollView nestedScrollView = (NestedScrollView) host;
        event.setClassName(ScrollView.class.getName());
        // A view whose content fits, with a scroll range of 0, is reported as not scrollable.
        event.setScrollable(nestedScrollView.getScrollRange() > 0);
        event.setScrollX(nestedScrollView.getScrollX());
        event.setScrollY(nestedScrollView.getScrollY());
        event.setMaxScrollX(nestedScrollView.getScrollX());
        event.setMaxScrollY(nestedScrollView.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        // Lets the default delegate fill the platform node first; the class name and scroll
        // actions are then added on top of that.
        this.defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
        NestedScrollView nestedScrollView = (NestedScrollView) host;
        info.setClassName(ScrollView.class.getName());
        // A disabled view, or one with a scroll range of 0, gets no scroll actions and is not
        // marked scrollable.
        if (nestedScrollView.isEnabled()) {
            int scrollRange = nestedScrollView.getScrollRange();
            if (scrollRange > 0) {
                info.setScrollable(true);
                // With a range of 500: at scrollY 0 only forward and down are offered, at 500 only
                // backward and up, and in between all four.
                if (nestedScrollView.getScrollY() > 0) {
                    info.addAction(NodeAction.SCROLL_BACKWARD);
                    info.addAction(NodeAction.SCROLL_UP);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    info.addAction(NodeAction.SCROLL_FORWARD);
                    info.addAction(NodeAction.SCROLL_DOWN);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        int scrollTarget;
        // Actions handled by the base delegate return true here, before any scroll logic runs.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) host;
        if (!nestedScrollView.isEnabled()) {
            return false;
        }
        int height = nestedScrollView.getHeight();
        Rect rect = new Rect();
        // The on-screen visible height is used only when the view has no transform and is at least
        // partly visible; otherwise the full layout height is used.
        boolean visibleRectKnown = nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect);
        int height2 = height;
        if (visibleRectKnown) {
            height2 = rect.height();
        }
        // 4096 scrolls forward, 8192 scrolls backward.
        if (action != 4096 && action != android.R.id.accessibilityActionScrollDown) {
            if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                // The page is the visible height minus the vertical padding: 800 px with 16 px top
                // and bottom padding gives 768.
                int viewportHeight = (height2 - nestedScrollView.getPaddingTop()) - nestedScrollView.getPaddingBottom();
                // The result is floored at 0: from scrollY 500 with a 768 px page the target is 0.
                scrollTarget = Math.max(nestedScrollView.getScrollY() - viewportHeight, 0);
                // Returning false when already at the top tells the service that nothing moved.
                if (scrollTarget == nestedScrollView.getScrollY()) {
                    return false;
                }
                // Both arguments are offsets from the current position; x returns the view to
                // column 0 and y reaches scrollTarget.
                nestedScrollView.u(0 - nestedScrollView.getScrollX(), scrollTarget - nestedScrollView.getScrollY(), true);
                return true;
            }
            return false;
        }
        int viewportHeight2 = (height2 - nestedScrollView.getPaddingTop()) - nestedScrollView.getPaddingBottom();
        // The result is capped at the scroll range: from scrollY 500 with a 768 px page and a
        // range of 1000, the target is 1000.
        scrollTarget = Math.min(nestedScrollView.getScrollY() + viewportHeight2, nestedScrollView.getScrollRange());
        // Returning false at the bottom tells the service that the forward action had no effect.
        if (scrollTarget == nestedScrollView.getScrollY()) {
            return false;
        }
        nestedScrollView.u(0 - nestedScrollView.getScrollX(), scrollTarget - nestedScrollView.getScrollY(), true);
        return true;
    }
}
