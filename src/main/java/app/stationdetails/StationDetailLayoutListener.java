package app.stationdetails;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import app.databinding.StationDetailsBinding;

import app.ui.helpers.KeyboardUtils;
import app.ui.helpers.KeyboardVisibilityListener;
import app.ui.units.Dimens;

import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment;

import java.lang.ref.WeakReference;
import java.util.Iterator;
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
        switch (this.mode) {
            case 0:
                StationDetailsBinding stationDetailsBinding = (StationDetailsBinding) this.first;
                StationDetailFragment stationDetailFragment = (StationDetailFragment) this.second;
                int paddingStart = stationDetailsBinding.scrollView.getPaddingStart();
                NestedScrollView nestedScrollView = stationDetailsBinding.scrollView;
                int paddingEnd = nestedScrollView.getPaddingEnd();
                int paddingBottom = nestedScrollView.getPaddingBottom();
                int height = stationDetailsBinding.headerLayout.getHeight();
                // Saved scroll position is raised to at least the header height so restored
                // scrolling never lands under the header.
                int i2 = stationDetailFragment.savedScrollY;
                if (i2 < height) {
                    stationDetailFragment.savedScrollY = height;
                }
                // Push the content below the header
                Iterator iterator = kotlin.sequences.a_2.y0(new ViewGroup[]{nestedScrollView, stationDetailsBinding.footerRow, stationDetailsBinding.sectionLayout}).iterator();
                while (iterator.hasNext()) {
                    ViewGroup viewGroup = (ViewGroup) iterator.next();
                    // Padding is set only when it differs, because setting padding requests
                    // another layout, and doing that on every global layout pass would keep
                    // layouts running.
                    if (viewGroup.getPaddingStart() != paddingStart || viewGroup.getPaddingTop() != height || viewGroup.getPaddingEnd() != paddingEnd || viewGroup.getPaddingBottom() != paddingBottom) {
                        viewGroup.setPaddingRelative(paddingStart, height, paddingEnd, paddingBottom);
                    }
                }
                // Footer height plus 16dp, e.g. 120px footer at density 2 gives 152px, so the last
                // row clears the footer.
                int height2 = stationDetailsBinding.footerLayout.getHeight() + Dimens.dpToPx(16);
                View extraRow = stationDetailsBinding.extraRow;
                if (extraRow.getPaddingBottom() != height2) {
                    extraRow.setPadding(extraRow.getPaddingLeft(), extraRow.getPaddingTop(), extraRow.getPaddingRight(), height2);
                    return;
                }
                return;
            default:
                View view = (View) this.first;
                WeakReference weakReference = (WeakReference) this.second;
                WeakHashMap weakHashMap = KeyboardUtils.listenerMap;
                // Last visible height stored for this view; 0 on the first pass, which then only
                // records.
                Integer num = (Integer) weakHashMap.get(view);
                int intValue = num != null ? num.intValue() : 0;
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                float f = view.getResources().getDisplayMetrics().density;
                int i4 = rect.bottom - rect.top;
                int i5 = intValue - i4;
                // Changes over 100dp count, e.g. density 2.5 gives 250px; 1800 to 1000 reports
                // false.
                if (Math.abs(i5) > 100.0f * f && intValue != 0) {
                    KeyboardVisibilityListener keyboardVisibilityListener = (KeyboardVisibilityListener) weakReference.get();
                    if (keyboardVisibilityListener != null) {
                        keyboardVisibilityListener.onVisibilityChanged(i5 < 0);
                    } else {
                        // The listener is only weakly held; once it is collected, this layout
                        // listener removes itself.
                        KeyboardUtils.removeLayoutListener(view);
                    }
                }
                weakHashMap.put(view, Integer.valueOf(i4));
                return;
        }
    }
}
