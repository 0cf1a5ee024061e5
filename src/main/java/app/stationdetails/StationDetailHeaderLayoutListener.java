/*
 * On each layout pass, sets the station detail content's top padding to the menu bar's height and
 * gives its extra row bottom padding for the footer. It also raises the fragment's
 * statusLineHeight to the menu bar height, and StationDetailAppBarListener uses that value as the
 * collapsed bar height. Each padding is written only when it differs from the wanted value.
 */
package app.stationdetails;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import app.databinding.StationDetailsBinding4;

import units.Dimens;

import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment;

import java.util.Iterator;

/** Keeps the station detail content below its header and clear of its footer on each layout pass. */
public final class StationDetailHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * first holds the binding and second the fragment. onGlobalLayout casts them to these types,
     * so any other type throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public StationDetailHeaderLayoutListener(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        StationDetailsBinding4 stationDetailsBinding = (StationDetailsBinding4) this.first;
        StationDetailFragment stationDetailFragment = (StationDetailFragment) this.second;
        int paddingStart = stationDetailsBinding.scrollContainer.getPaddingStart();
        NestedScrollView nestedScrollView = stationDetailsBinding.scrollContainer;
        int paddingEnd = nestedScrollView.getPaddingEnd();
        int paddingBottom = nestedScrollView.getPaddingBottom();
        int height = stationDetailsBinding.menuBar.getHeight();
        int i2 = stationDetailFragment.getStatusLineHeight();
        // The stored height only grows, so a later, shorter menu bar does not lower it.
        if (i2 < height) {
            stationDetailFragment.setStatusLineHeight(height);
        }
        // Push the content below the header
        Iterator iterator = kotlin.sequences.a_2.y0(new ViewGroup[]{nestedScrollView, stationDetailsBinding.footerRow, stationDetailsBinding.sectionLayout}).iterator();
        // The scroll container's own start, end and bottom padding are copied to footerRow and
        // sectionLayout, and all three get the menu bar height as their top padding.
        while (iterator.hasNext()) {
            ViewGroup viewGroup = (ViewGroup) iterator.next();
            if (viewGroup.getPaddingStart() != paddingStart || viewGroup.getPaddingTop() != height || viewGroup.getPaddingEnd() != paddingEnd || viewGroup.getPaddingBottom() != paddingBottom) {
                viewGroup.setPaddingRelative(paddingStart, height, paddingEnd, paddingBottom);
            }
        }
        // If dpToPx(16) is 32px, a 48px footer gives extraRow 80px of bottom padding.
        int height2 = stationDetailsBinding.footerLayout.getHeight() + Dimens.dpToPx(16);
        View extraRow = stationDetailsBinding.extraRow;
        if (extraRow.getPaddingBottom() != height2) {
            extraRow.setPadding(extraRow.getPaddingLeft(), extraRow.getPaddingTop(), extraRow.getPaddingRight(), height2);
            return;
        }
        return;
    }
}
