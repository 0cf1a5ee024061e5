package app.sheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import behavior.LayoutBehavior;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import compat.ViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import ui.ViewUtils;

/**
 * Behavior for a view that follows a bottom sheet. The sheet's slide offset is
 * derived from the position of the dependency view; once the resulting offset
 * falls within the minimum height of the sheet's handle view, the assigned view
 * is moved to that offset and its alpha is adjusted.
 *
 * If {@link SheetOffsetBehavior#notifyListeners} is set, the slide offset is
 * also forwarded to the sheet's scroll listeners.
 *
 * @see SheetOffsetBehavior#onDependentViewChanged(CoordinatorLayout, View, View)
 */
public final class SheetOffsetBehavior extends LayoutBehavior {

    /**
     * Only the R.id.content view is tracked; each move of it triggers onDependentViewChanged.
     */
    public final BottomSheetHolder sheet;
    public final boolean notifyListeners;

    public SheetOffsetBehavior(BottomSheetHolder sheet, boolean notifyListeners) {
        this.sheet = sheet;
        this.notifyListeners = notifyListeners;
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View target, View dependency) {
        return dependency.getId() == R.id.content;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        int parentHeight = parent.getHeight();
        // Travel between peek and fully expanded: parent height minus peek height.
        int expandedOffsetPx = parentHeight - (sheet.behavior.peekHeightAuto ? BottomSheetBehavior.PEEK_HEIGHT_AUTO : sheet.behavior.peekHeight);
        float y = parent.getHeight() - dependency.getY();
        int peekHeightPx = sheet.behavior.peekHeightAuto ? BottomSheetBehavior.PEEK_HEIGHT_AUTO : sheet.behavior.peekHeight;
        // 0 at peek, 1 with the dependency top at 0. Example: parent 1000, peek 200, dependency Y
        // 400 gives (600 - 200) / 800 = 0.5.
        float f = (y - peekHeightPx) / expandedOffsetPx;
        WeakHashMap viewMap = ViewHelper.weakViews;
        float dragHandlerHeight = sheet.handleView.getMinimumHeight();
        // Equals dependency.getY() up to rounding; in the example 800 - 0.5 * 800 = 400.
        float translationY = expandedOffsetPx - (f * expandedOffsetPx);
        if (translationY <= dragHandlerHeight) {
            ViewUtils.toggle(sheet.getContentView(), true);
            // Alpha is 1 with the child at the top and falls to 0 at the handle height.
            child.setAlpha(1.0f - (translationY / dragHandlerHeight));
            child.setY(translationY);
        } else {
            ViewUtils.toggle(sheet.getContentView(), false);
        }
        sheet.onSlideOffset(f);
        if (notifyListeners) {
            int heightPx = parent.getHeight();
            SheetCallbacks callbacks = sheet.callbacks;
            // Listeners hear only offsets at or above peek; below peek nothing is sent.
            if (f >= 0.0f) {
                for (WeakReference weakListener : (ArrayList<WeakReference>) ((ListenerHub) callbacks.hub).listeners) {
                    ScrollListener listener = (ScrollListener) weakListener.get();
                    if (listener != null) {
                        listener.onScroll(heightPx, expandedOffsetPx, f);
                    }
                }
            } else {
                callbacks.getClass();
            }
        }
        return true;
    }
}
